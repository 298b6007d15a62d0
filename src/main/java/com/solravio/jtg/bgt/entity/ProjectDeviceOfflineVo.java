/*
 * Holds one summary row: an id, project and contractor names, an int device type code, a warning
 * count and warning text, read and written by plain accessors. Unlike ProjectDeviceOfflineDetailVo
 * it has a single int deviceType instead of device-type lists, and warnTypeStr without an int
 * warnType.
 */
package com.solravio.jtg.bgt.entity;

public class ProjectDeviceOfflineVo {
    private String contractorCorpName;
    /**
     * An int code with no mapping to meaning here; unset reads as 0 and any int is accepted.
     */
    private int deviceType;
    private String id;
    private String projectJid;
    private String projectName;
    /**
     * Stored as given with no check, so negative counts are kept; unset reads as 0.
     */
    private int warnCount;
    private String warnTypeStr;

    public String getContractorCorpName() {
        return contractorCorpName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getId() {
        return id;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getWarnCount() {
        return warnCount;
    }

    public String getWarnTypeStr() {
        return warnTypeStr;
    }

    public void setContractorCorpName(String contractorCorpName) {
        this.contractorCorpName = contractorCorpName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setWarnCount(int warnCount) {
        this.warnCount = warnCount;
    }

    public void setWarnTypeStr(String warnTypeStr) {
        this.warnTypeStr = warnTypeStr;
    }
}
