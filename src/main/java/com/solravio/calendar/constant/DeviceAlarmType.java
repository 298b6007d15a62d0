/*
 * Device alarm kinds, each identified by a numeric type string and a description, with a static
 * lookup from type string to description.
 */
package com.solravio.calendar.constant;

public enum DeviceAlarmType {
    TYPE1("4","未戴安全帽预警"),
    TYPE2("20","区域入侵预警"),
    TYPE3("95","明火监测预警"),
    TYPE4("97","越界侦测预警"),
    TYPE5("17","人员离岗预警"),
    TYPE6("2","未穿反光衣预警"),
    TYPE7("255","塔吊司机疑似不一致预警"),
    TYPE8("256","无感考勤离线预警");


private String mType;
private String desc;

    DeviceAlarmType(String type, String desc) {
        mType = type;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return mType;
    }

    /**
     * The setters change the single instance of the enum constant, so any change is seen by every
     * user of that constant for the rest of the process.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * Exact string match, so "4" gives the helmet warning label, while "04" or null gives null.
     */
    public static String getDesc(String type){
        for(DeviceAlarmType deviceAlarmType : DeviceAlarmType.values()){
            if(deviceAlarmType.getType().equals(type)){
                return deviceAlarmType.getDesc();
            }
        }
        return null;
    }
}
