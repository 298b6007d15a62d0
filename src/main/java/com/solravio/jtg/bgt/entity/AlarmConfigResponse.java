/*
 * Holds a set of alarm settings identified by jid and projectJid, with every age, attendance and
 * rate value stored as a string. Because nothing here is numeric, a caller comparing against these
 * values must parse them first and handle null or non-numeric text itself.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can go through Java serialization; every field is a
 * String, which is itself serializable.
 */
public class AlarmConfigResponse implements Serializable {

    private String jid;
    private String manOverAge;
    private String womanOverAge;
    private String underAge;
    private String attendDay;
    private String attendHour;
    /**
     * The month and day rates are kept as text in whatever form they were set, so no range is
     * enforced on them.
     */
    private String attendMonthRate;
    private String attendDayRate;
    private String projectJid;

    public String getJid() {
        return jid;
    }

    public String getManOverAge() {
        return manOverAge;
    }

    public String getWomanOverAge() {
        return womanOverAge;
    }

    public String getUnderAge() {
        return underAge;
    }

    public String getAttendDay() {
        return attendDay;
    }

    public String getAttendHour() {
        return attendHour;
    }

    public String getAttendMonthRate() {
        return attendMonthRate;
    }

    public String getAttendDayRate() {
        return attendDayRate;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setManOverAge(String manOverAge) {
        this.manOverAge = manOverAge;
    }

    public void setWomanOverAge(String womanOverAge) {
        this.womanOverAge = womanOverAge;
    }

    public void setUnderAge(String underAge) {
        this.underAge = underAge;
    }

    public void setAttendDay(String attendDay) {
        this.attendDay = attendDay;
    }

    public void setAttendHour(String attendHour) {
        this.attendHour = attendHour;
    }

    public void setAttendMonthRate(String attendMonthRate) {
        this.attendMonthRate = attendMonthRate;
    }

    public void setAttendDayRate(String attendDayRate) {
        this.attendDayRate = attendDayRate;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }
}
