/*
 * Holds one row of an installation list: a purchase order's id, project, contacts, timestamps and
 * a status code, stored as received and read through getters and setters. Every field has a field
 * of the same name and type in InstallDetailResponse. The row carries none of that class's device
 * records, URL lists or audit entries.
 */
package com.solravio.jtg.bgt.entity;

public class InstallPageResponse {
    /**
     * auditTime : 审核通过-申请，待安装-销售单生成，已安装（未验收）-提交安装完成，已安装（已验收）-验收通过
     * id : 采购单id
     * installEndDate : 2022-02-22T09:56:21
     * installTime : 预计安装日期
     * linkManName : 项目经理名字
     * linkManPhone : 项目经理电话
     * oaProjectName : 项目名称
     * projectJid : 项目id
     * purchaseDevice : 采购设备
     * salesmanName : 销售人员名字
     * salesmanPhone : 销售人员电话
     * sendBackReason : 打回原因
     * sendOrderTime : 2022-02-22T09:56:21
     * status : 打回—4，安装失败—5（未安装）;-7 （已安装未验收）
     */
    private String auditTime;
    /**
     * The purchase order id per the doc block, distinct from projectJid, which names the project.
     */
    private String id;
    private String installEndDate;
    private String installTime;
    private String linkManName;
    private String linkManPhone;
    private String oaProjectName;
    private String projectJid;
    private String projectName;
    private String purchaseDevice;
    private String salesmanName;
    private String salesmanPhone;
    /**
     * Per the doc block, this is the reason the order was sent back, which goes with status 4.
     */
    private String sendBackReason;
    private String sendOrderTime;
    /**
     * Per the doc block, 4 means sent back and 5 means installation failed and not installed. An
     * absent key leaves 0.
     */
    private int status;

    /**
     * Per the doc block, the time held here depends on the stage: application approved, sales
     * order generated while waiting to install, installation submitted, or acceptance passed.
     */
    public String getAuditTime() {
        return auditTime;
    }

    public String getId() {
        return id;
    }

    public String getInstallEndDate() {
        return installEndDate;
    }

    public String getInstallTime() {
        return installTime;
    }

    public String getLinkManName() {
        return linkManName;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public String getOaProjectName() {
        return oaProjectName;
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

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public String getSendBackReason() {
        return sendBackReason;
    }

    public String getSendOrderTime() {
        return sendOrderTime;
    }

    /**
     * Returns 0 when the response carried no status, which is not one of the documented codes.
     */
    public int getStatus() {
        return status;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallEndDate(String installEndDate) {
        this.installEndDate = installEndDate;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public void setLinkManName(String linkManName) {
        this.linkManName = linkManName;
    }

    public void setLinkManPhone(String linkManPhone) {
        this.linkManPhone = linkManPhone;
    }

    public void setOaProjectName(String oaProjectName) {
        this.oaProjectName = oaProjectName;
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

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    public void setSendBackReason(String sendBackReason) {
        this.sendBackReason = sendBackReason;
    }

    public void setSendOrderTime(String sendOrderTime) {
        this.sendOrderTime = sendOrderTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
