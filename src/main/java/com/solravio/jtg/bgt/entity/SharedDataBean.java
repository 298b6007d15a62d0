/*
 * Holds worker profile text fields as strings with plain getters and setters: name, phone, number,
 * job, role, brief, and an area code with its display text.
 */
package com.solravio.jtg.bgt.entity;

public class SharedDataBean {

    private String brief;
    /**
     * jid is the only identifier field and stays null until setJid is called.
     */
    private String jid;
    /**
     * resumeAreaCode and resumeAreaCodeStr are set independently and nothing keeps the text in
     * step with the code, so both must be updated together.
     */
    private String resumeAreaCode;
    private String resumeAreaCodeStr;
    private String workerJob;
    private String workerName;
    /**
     * workerNumber is a String here but an int in SharedDataResponse.DataBean, so copying between
     * the two needs a parse or a conversion to text.
     */
    private String workerNumber;
    private String workerPhone;
    private String workerRole;

    public String getBrief() {
        return brief;
    }

    public String getJid() {
        return jid;
    }

    public String getResumeAreaCode() {
        return resumeAreaCode;
    }

    public String getResumeAreaCodeStr() {
        return resumeAreaCodeStr;
    }

    public String getWorkerJob() {
        return workerJob;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerNumber() {
        return workerNumber;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public String getWorkerRole() {
        return workerRole;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setResumeAreaCode(String resumeAreaCode) {
        this.resumeAreaCode = resumeAreaCode;
    }

    public void setResumeAreaCodeStr(String resumeAreaCodeStr) {
        this.resumeAreaCodeStr = resumeAreaCodeStr;
    }

    public void setWorkerJob(String workerJob) {
        this.workerJob = workerJob;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerNumber(String workerNumber) {
        this.workerNumber = workerNumber;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    public void setWorkerRole(String workerRole) {
        this.workerRole = workerRole;
    }
}
