/*
 * Holds one warning entry for a worker: identity, contact, team, work type, the warning text and
 * its time. It is a plain holder with a getter and setter per field and no validation.
 */
package com.solravio.jtg.bgt.entity;

public class WarningRecordVO {

    /**
     * Every field is a String and defaults to null, and each setter stores the value exactly as
     * passed, empty strings included.
     */
    private String idCardNumber;
    private String phone;
    private String teamName;
    private String warningDetail;
    /**
     * Kept as a String, not a date type, so nothing here parses it or handles time zones, and
     * sorting these values compares text, not time.
     */
    private String warningTime;
    private String workTypeStr;
    private String workerName;

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getWarningDetail() {
        return warningDetail;
    }

    public String getWarningTime() {
        return warningTime;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWarningDetail(String warningDetail) {
        this.warningDetail = warningDetail;
    }

    public void setWarningTime(String warningTime) {
        this.warningTime = warningTime;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
