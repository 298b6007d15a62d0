/*
 * Flat view of one worker's attendance for a day. It holds team, project, work type, contact and
 * avatar fields, the first in and last out times, and two flags for lateness and leaving early.
 * Values are set one by one and read back unchanged; none is computed here.
 */
package com.solravio.jtg.bgt.entity;

public class AttendPreDayWorkerVO {

    /**
     * The ids here end in Id, not Jid as in the sibling classes, so fields cannot be copied
     * between them by matching names.
     */
    private String teamId;
    private String teamName;
    private String projectId;
    private String workTypeStr;
    private String workerName;
    private String workerId;
    /**
     * phoneNumber is a String, so leading zeros and a plus sign are kept.
     */
    private String phoneNumber;
    private String headImgUrl;
    /**
     * attendDate, firstInTime and lastOutTime are Strings, so comparing them needs parsing, and
     * nothing here checks that firstInTime comes before lastOutTime.
     */
    private String attendDate;
    private String lastOutTime;
    private String firstInTime;
    /**
     * hasLate and hasLeaveEarly are read through getHasLate and getHasLeaveEarly rather than the
     * is form, so code looking for isHasLate will not find it.
     */
    private boolean hasLate;
    private boolean hasLeaveEarly;

    public String getAttendDate() {
        return attendDate;
    }

    public String getFirstInTime() {
        return firstInTime;
    }

    public boolean getHasLate() {
        return hasLate;
    }

    public boolean getHasLeaveEarly() {
        return hasLeaveEarly;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getLastOutTime() {
        return lastOutTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public String getWorkerId() {
        return workerId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public void setFirstInTime(String firstInTime) {
        this.firstInTime = firstInTime;
    }

    public void setHasLate(boolean hasLate) {
        this.hasLate = hasLate;
    }

    public void setHasLeaveEarly(boolean hasLeaveEarly) {
        this.hasLeaveEarly = hasLeaveEarly;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLastOutTime(String lastOutTime) {
        this.lastOutTime = lastOutTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
