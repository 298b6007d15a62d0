/*
 * Holds one warning record as nine String properties, each with a plain getter and setter that
 * store and return the value unchanged. Nothing here validates, trims or parses, and an unset
 * property reads as null. The only constructor is the implicit no-argument one, so an instance is
 * filled field by field through the setters.
 */
package com.solravio.jtg.bgt.entity;

public class WorkerLocusWarnVO {
    /**
     * address : 字符串
     * eliminateDate : 字符串
     * headImgUrl : 字符串
     * projectJid : 字符串
     * warnDate : 字符串
     * workTypeStr : 字符串
     * workerJid : 字符串
     * workerName : 字符串
     * workerPhone : 字符串
     */

    private String address;
    /**
     * eliminateDate and warnDate are kept as raw strings, so any ordering or date arithmetic must
     * parse them first. Comparing them as plain strings follows time order only when both values
     * use the same fixed-width format.
     */
    private String eliminateDate;
    private String headImgUrl;
    private String projectJid;
    private String warnDate;
    private String workTypeStr;
    private String workerJid;
    private String workerName;
    private String workerPhone;

    public String getAddress() {
        return address;
    }

    public String getEliminateDate() {
        return eliminateDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getWarnDate() {
        return warnDate;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEliminateDate(String eliminateDate) {
        this.eliminateDate = eliminateDate;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setWarnDate(String warnDate) {
        this.warnDate = warnDate;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }
}
