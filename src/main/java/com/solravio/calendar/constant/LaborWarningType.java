/*
 * Labor warning categories keyed by the strings "1" to "6", with a static lookup from type string
 * to description.
 */
package com.solravio.calendar.constant;

public enum LaborWarningType {
    TYPE1("1","工资未发放预警"),
    TYPE2("2","工资未足额发放预警"),
    TYPE3("3","工价高/低平均价预警"),
    TYPE4("4","管理人员未出勤预警"),
    TYPE5("5","多项目考勤预警"),
    TYPE6("6","班组未离场结算多天未出勤预警");


    private String mType;
    private String desc;

    LaborWarningType(String type, String desc) {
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
     * These setters mutate the shared enum constant, so a changed description or type is visible
     * process-wide.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * Exact match on the type string, so "3" gives the wage above/below average label. An
     * unmatched or null type gives null.
     */
    public static String getDesc(String type){
        for(LaborWarningType warningType : LaborWarningType.values()){
            if(warningType.getType().equals(type)){
                return warningType.getDesc();
            }
        }
        return null;
    }

}
