/*
 * Holds one worker record as Strings plus two int codes, perfect and status, each read and written
 * through plain accessors with no checks or conversions. Unset Strings read as null and the ints
 * as 0.
 */
package com.solravio.jtg.bgt.entity;

public class YongCodeWorkerResponse {

    /**
     * failReason is a free String set independently of status. Nothing here clears it when status
     * changes, so an old reason stays until setFailReason is called.
     */
    private String failReason;
    private String jid;
    /**
     * perfect and status are primitive ints, so callers cannot tell a missing value from an
     * explicit 0.
     */
    private int perfect;
    private String photoUrl;
    /**
     * projectGuid and projectJid are separate strings, and neither is ever derived from the other.
     */
    private String projectGuid;
    private String projectJid;
    private int status;
    private String teamName;
    private String workerCode;
    private String workerName;
    private String workerPhone;

    public String getFailReason() {
        return failReason;
    }

    public String getJid() {
        return jid;
    }

    public int getPerfect() {
        return perfect;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProjectGuid() {
        return projectGuid;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public int getStatus() {
        return status;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getWorkerCode() {
        return workerCode;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setPerfect(int perfect) {
        this.perfect = perfect;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProjectGuid(String projectGuid) {
        this.projectGuid = projectGuid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWorkerCode(String workerCode) {
        this.workerCode = workerCode;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }
}
