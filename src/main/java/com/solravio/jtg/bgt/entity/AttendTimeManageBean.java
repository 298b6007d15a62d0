/*
 * Plain mutable bean for one named attendance time setting: in and out times kept as strings, two
 * int flags, and an object type with an object id. No method parses or checks the values, so the
 * time format is whatever the caller supplies.
 */
package com.solravio.jtg.bgt.entity;

public class AttendTimeManageBean {


    /**
     * Both flags are ints rather than booleans, so callers compare them against numbers; an unset
     * flag reads as 0.
     */
    private int hasDefault;
    private int hasNextDay;


    private String objectType;
    private String attendName;
    /**
     * Times stay raw strings; nothing here parses them or checks how inTime and outTime relate.
     */
    private String inTime;
    private String jid;
    private String objectJid;
    private String outTime;

    public String getAttendName() {
        return attendName;
    }

    public int getHasDefault() {
        return hasDefault;
    }

    public int getHasNextDay() {
        return hasNextDay;
    }

    public String getInTime() {
        return inTime;
    }

    public String getJid() {
        return jid;
    }

    public String getObjectJid() {
        return objectJid;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setAttendName(String attendName) {
        this.attendName = attendName;
    }

    public void setHasDefault(int hasDefault) {
        this.hasDefault = hasDefault;
    }

    public void setHasNextDay(int hasNextDay) {
        this.hasNextDay = hasNextDay;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setObjectJid(String objectJid) {
        this.objectJid = objectJid;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
