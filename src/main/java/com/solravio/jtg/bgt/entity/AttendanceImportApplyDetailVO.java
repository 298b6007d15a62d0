/*
 * Holds the detail of one attendance import application: applicant, project, billed and received
 * amounts, payment period, payment status, return reason, and the audit trail as a list of
 * AuditBean entries. It also holds lists of uploaded file beans for payment vouchers, OA materials
 * and general files. The Gson annotations on name and phone let either of two keys fill those
 * fields when reading. The accessors carry no logic, but a few are named after something other
 * than the field they read, so trace data by field name.
 */
package com.solravio.jtg.bgt.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields that the input leaves out keep Java defaults: null for strings and lists, 0 for
 * payStatus, and 1 for applyType through its initializer.
 */
public class AttendanceImportApplyDetailVO {
    /**
     * 申请编号
     */
    private String jid;
    /**
     * 申请人名字
     */
    @SerializedName(value = "name", alternate = "createName")
    private String name;
    /**
     * 申请人手机号
     */
    @SerializedName(value = "phone", alternate = "applyUserPhone")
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
     * Stored as raw text, like days and the amounts, so no range or format is checked here; a
     * missing key leaves it null.
     */
    private String monthLimit;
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
     * 考勤导入申请类型
     */
    private int applyType = 1;
    /**
     * General attachment list, kept apart from the voucher and OA lists and reached through
     * getFiles and setFiles. applyType above has no accessor in this class, so only its
     * initializer or the mapper set it.
     */
    private List<OssUploadBean> files;

    public String getDays() {
        return days;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<OssUploadBean> getFiles() {
        return files;
    }

    public String getJid() {
        return jid;
    }

    public String getMonthLimit() {
        return monthLimit;
    }

    public List<AuditBean> getMsgList() {
        return msgList;
    }

    /**
     * On reading, Gson fills name from either the "name" key or the "createName" key, and if both
     * appear the one read last wins. On writing it is emitted only as "name".
     */
    public String getName() {
        return name;
    }

    /**
     * Reads payVoucherNumber. The OA flow number and the payment voucher number are one field
     * here, so setOaFlowNumber also changes what is stored as the voucher number.
     */
    public String getOaFlowNumber() {
        return payVoucherNumber;
    }

    public List<OssUploadBean> getOaMaterialFiles() {
        return oaMaterialFiles;
    }

    /**
     * Amounts stay text exactly as received, so any sum or comparison needs parsing by the caller;
     * an absent amount is null, not zero.
     */
    public String getPayAmount() {
        return payAmount;
    }

    /**
     * Returns 0 when the input had no payStatus, since a primitive int cannot be null.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public List<OssUploadBean> getPayVoucherFiles() {
        return payVoucherFiles;
    }

    /**
     * Same rule as name: read from "phone" or "applyUserPhone", and written back only as "phone".
     */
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

    public void setFiles(List<OssUploadBean> files) {
        this.files = files;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setMonthLimit(String monthLimit) {
        this.monthLimit = monthLimit;
    }

    public void setMsgList(List<AuditBean> msgList) {
        this.msgList = msgList;
    }

    public void setName(String name) {
        this.name = name;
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
     * One entry of the audit history held in msgList: when it happened, who did it, the note, and
     * a numeric status. The entries keep the order the input gives, and nothing here sorts them.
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
         * 操作说明
         */
        private String msg;
        /**
         * Undocumented int code; it reads 0 when the entry lacks it.
         */
        private int status;

        public String getCreateName() {
            return createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMsg() {
            return msg;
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

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
