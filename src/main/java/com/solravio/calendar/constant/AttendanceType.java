/*
 * Names each source of an attendance record by an Integer code and a Chinese display label, and
 * resolves either one back to its constant. The codes have gaps (10 to 13, 15, 19 to 22, 30, 51,
 * 52, 90), so both lookups scan values() instead of indexing. toString is overridden to print the
 * code.
 */
package com.solravio.calendar.constant;

import java.util.Objects;

public enum AttendanceType {
    NOT(0, "未定义"),
    PERSONAGEAPP(10, "个人app考勤,内勤考勤"),  //个人手机签到
    TEAMHEADAPP(11, "班组长app考勤"),               //班组长手机签到
    MANAGEMACHINE(12, "管工端考勤机模式考勤"),             //管工端考勤机模式考勤
    PHONRSUPPLEMENT(13, "手机补工"),            //手机补工
    PERSONAGEAPPOUT(15, "个人app考勤,外勤考勤"),              //外勤考勤
    ABNORMALAPP(19, "个人app考勤,异常考勤"),                //异常考勤
    MACHINE(20, "考勤机考勤"),                 //考勤机考勤
    MACHINE_DAHUA(21, "AI全时摄录考勤（天镜）"),       //人脸识别大华考勤
    MACHINE_SIWEI(22, "AI全时摄录考勤（四维）"),      //人脸识别四维考勤

    AUTO_SINGE(30, "系统自动签出"),            //自动签出
    BATCHSUPPLEMENT(51, "pc批量补工"),        //批量补工
    BATCHSUPPLEMENTFORNBRS(52, "宁波人社请求2.0批量补工"),//宁波人社2.0批量补工
    ATTENDUPLOAD(90, "考勤上传申请");         //考勤上传申请

    private final Integer code;
    private final String value;

    AttendanceType(Integer code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Objects.equals compares the boxed Integers by value, not identity. A null code returns null
     * at once, and an unlisted code such as 14 also returns null, so callers must handle null.
     */
    public static AttendanceType getByCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (AttendanceType type : AttendanceType.values()) {
            if (Objects.equals(type.getCode(), code)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Matches the exact display label, so "手机补工" gives PHONRSUPPLEMENT. Any other text, including
     * null, gives null.
     */
    public static AttendanceType getByValue(String value) {
        if (value == null) {
            return null;
        }
        for (AttendanceType type : AttendanceType.values()) {
            if (Objects.equals(type.getValue(), value)) {
                return type;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the numeric code, so MANAGEMACHINE prints as "12" rather than its constant name, in
     * string concatenation and logs as well.
     */
    @Override
    public String toString() {
        return getCode().toString();
    }
}
