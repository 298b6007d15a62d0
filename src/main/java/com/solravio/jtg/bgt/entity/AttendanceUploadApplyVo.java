/*
 * Row model for a list of attendance upload applications, with the same accessor names as
 * AttendanceImportApplyVO plus getDays and setDays. Two accessor pairs sit over differently named
 * fields: getJid and setJid use id, and getStatus and setStatus use auditStatus. Dates, times,
 * amounts and days are strings passed through unchanged.
 */
package com.solravio.jtg.bgt.entity;

public class AttendanceUploadApplyVo {
    /**
     * 申请日期
     */
    private String createTime;
    /**
     * 申请编号
     */
    private String id;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 缴费周期
     */
    private String startDate;
    /**
     * Closes the payment period opened by startDate; no ordering between the two is enforced.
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
    private int auditStatus;
    /**
     * 支付审核时间
     */
    private String auditTime;
    /**
     * 打回原因
     */
    private String sendBackCause;
    /**
     * 天数
     */
    private String days;


    public String getAuditTime() {
        return auditTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDays() {
        return days;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Reads id, so code that expects a jid on every list row gets this class's id under that name.
     */
    public String getJid() {
        return id;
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
     * Reads auditStatus; an absent value reads 0.
     */
    public int getStatus() {
        return auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setJid(String id) {
        this.id = id;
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
        this.auditStatus = status;
    }
}
