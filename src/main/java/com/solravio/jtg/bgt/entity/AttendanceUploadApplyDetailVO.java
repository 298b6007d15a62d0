/*
 * Holds the detail of one attendance upload application: applicant, project, billed and received
 * amounts, payment period, payment status, return reason, audit history, and lists of uploaded
 * file beans for payment vouchers, OA materials and protocol files. Its accessors use the same
 * names as those in AttendanceImportApplyDetailVO, such as getName, getFiles and getOaFlowNumber,
 * so code reading either type can be written alike. The two share no common type, though, and the
 * fields behind some of these accessors differ.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AttendanceUploadApplyDetailVO {
    /**
     * 申请编号
     */
    private String jid;
    /**
     * 申请人名字
     */
    private String businessPersonName;
    /**
     * 申请人手机号
     */
    private String phone;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 项目编号
     */
    private String projectJid;
    /**
     * 缴费天数
     */
    private String days;
    /**
     * 应收金额
     */
    private String payAmount;
    /**
     * 实收金额
     */
    private String realPayAmount;
    /**
     * 缴费开始日期
     */
    private String startDate;
    /**
     * 缴费结束日期
     */
    private String endDate;
    /**
     * 审核历史信息
     */
    private List<AuditBean> msgList;
    /**
     * 支付状态
     */
    private int payStatus;
    /**
     * 打回原因
     */
    private String sendBackCause;
    /**
     * oa流水号
     */
    private String payVoucherNumber;
    /**
     * 支付凭证
     */
    private List<OssUploadBean> payVoucherFiles;
    /**
     * OA资料
     */
    private List<OssUploadBean> oaMaterialFiles;

    /**
     * 协议文件
     */
    private List<OssUploadBean> protocolFiles;

    public String getDays() {
        return days;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns protocolFiles; unlike AttendanceImportApplyDetailVO, this class has no separate
     * general file list behind getFiles.
     */
    public List<OssUploadBean> getFiles() {
        return protocolFiles;
    }

    public String getJid() {
        return jid;
    }

    public List<AuditBean> getMsgList() {
        return msgList;
    }

    /**
     * Reads businessPersonName. Unlike AttendanceImportApplyDetailVO, this class declares no key
     * aliases, so the name comes only from that field.
     */
    public String getName() {
        return businessPersonName;
    }

    /**
     * Reads payVoucherNumber, the same field that setOaFlowNumber writes.
     */
    public String getOaFlowNumber() {
        return payVoucherNumber;
    }

    public List<OssUploadBean> getOaMaterialFiles() {
        return oaMaterialFiles;
    }

    public String getPayAmount() {
        return payAmount;
    }

    /**
     * Returns 0 when unset, since the field is a primitive int.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public List<OssUploadBean> getPayVoucherFiles() {
        return payVoucherFiles;
    }

    public String getPhone() {
        return phone;
    }

    public String getProjectJid() {
        return projectJid;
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

    public void setDays(String days) {
        this.days = days;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Writes protocolFiles; the list passed in replaces the previous one, and null is accepted.
     */
    public void setFiles(List<OssUploadBean> protocolFiles) {
        this.protocolFiles = protocolFiles;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setMsgList(List<AuditBean> msgList) {
        this.msgList = msgList;
    }

    /**
     * Writes businessPersonName, the field that getName reads.
     */
    public void setName(String businessPersonName) {
        this.businessPersonName = businessPersonName;
    }

    public void setOaFlowNumber(String payVoucherNumber) {
        this.payVoucherNumber = payVoucherNumber;
    }

    public void setOaMaterialFiles(List<OssUploadBean> oaMaterialFiles) {
        this.oaMaterialFiles = oaMaterialFiles;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayVoucherFiles(List<OssUploadBean> payVoucherFiles) {
        this.payVoucherFiles = payVoucherFiles;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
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

    /**
     * Audit entry holding only the time, the operator's name and a status. Unlike the nested
     * AuditBean in AttendanceImportApplyDetailVO it has no msg text, and the two types cannot
     * stand in for each other.
     */
    public static class AuditBean {
        /**
         * 操作时间
         */
        private String createTime;
        /**
         * 操作人名字
         */
        private String createName;
        /**
         * Undocumented int code; it reads 0 when absent.
         */
        private int status;

        public String getCreateName() {
            return createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
