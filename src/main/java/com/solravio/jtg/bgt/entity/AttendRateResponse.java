/*
 * Holds one attendance rate entry: attendDate, projectJid, a hasWarn int and an attendRate String.
 */
package com.solravio.jtg.bgt.entity;

public class AttendRateResponse {

    private String attendDate;
    private String projectJid;
    /**
     * hasWarn is an int, not a boolean, so callers compare it to a number; when unset it reads 0.
     */
    private int hasWarn;
    /**
     * attendRate is a String, so turning it into a number needs parsing.
     */
    private String attendRate;

    public String getAttendDate() {
        return attendDate;
    }

    public String getAttendRate() {
        return attendRate;
    }

    public int getHasWarn() {
        return hasWarn;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public void setAttendRate(String attendRate) {
        this.attendRate = attendRate;
    }

    public void setHasWarn(int hasWarn) {
        this.hasWarn = hasWarn;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }
}
