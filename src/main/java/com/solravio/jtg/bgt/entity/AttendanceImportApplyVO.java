/*
 * Row model for a list of attendance import applications: each instance carries one application's
 * id, project name, creation and audit times, payment period, billed and received amounts, status
 * code and return reason. All values are plain fields behind pass-through accessors, and dates,
 * times and amounts stay strings, so formatting and arithmetic belong to the caller.
 */
package com.solravio.jtg.bgt.entity;

public class AttendanceImportApplyVO {
    /**
     * 申请日期
     */
    private String createTime;
    /**
     * 考勤导入申请编号
     */
    private String jid;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 缴费周期
     */
    private String startDate;
    /**
     * Ends the payment period begun by startDate; the two are stored separately, and nothing here
     * keeps endDate on or after startDate.
     */
    private String endDate;

    /**
     * 应收金额
     */
    private String payAmount;
    /**
     * 实收金额
     */
    private String realPayAmount;
    /**
     * 状态
     */
    private int status;
    /**
     * 支付审核时间
     */
    private String auditTime;
    /**
     * 打回原因
     */
    private String sendBackCause;

    public String getAuditTime() {
        return auditTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getJid() {
        return jid;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRealPayAmount() {
        return realPayAmount;
    }

    public String getSendBackCause() {
        return sendBackCause;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * An int, so a record without a status reads 0 rather than null.
     */
    public int getStatus() {
        return status;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRealPayAmount(String realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public void setSendBackCause(String sendBackCause) {
        this.sendBackCause = sendBackCause;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
