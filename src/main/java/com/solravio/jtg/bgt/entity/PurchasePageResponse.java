/*
 * Holds one row of a paged purchase listing: identifiers, project name, purchased device text, a
 * numeric status, creation and audit times, and a return reason. It has accessors only, with no
 * validation.
 */
package com.solravio.jtg.bgt.entity;

public class PurchasePageResponse {
    /**
     * sendBackReason : 退回原因
     */

    private String id;
    private String projectJid;
    private String projectName;
    private String purchaseDevice;
    /**
     * An int code with default 0; no constants for its values are defined here.
     */
    private int status;
    /**
     * Times stay as strings exactly as received; nothing here parses or compares them.
     */
    private String createTime;
    private String auditTime;
    private String sendBackReason;

    public String getAuditTime() {
        return auditTime;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getPurchaseDevice() {
        return purchaseDevice;
    }

    public String getSendBackReason() {
        return sendBackReason;
    }

    public int getStatus() {
        return status;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public void setPurchaseDevice(String purchaseDevice) {
        this.purchaseDevice = purchaseDevice;
    }

    public void setSendBackReason(String sendBackReason) {
        this.sendBackReason = sendBackReason;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
