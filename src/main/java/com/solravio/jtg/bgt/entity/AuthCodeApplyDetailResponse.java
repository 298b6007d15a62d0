package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class AuthCodeApplyDetailResponse implements Serializable {

    private String companyName;
    private String adminAccount;
    private List<String> applyVouchers;
    private List<OssUploadBean> fileList;
    private int validityDays;
    private String content;
    private int applyDiscount;
    private String packageTotalAmount;
    private String actualAmount;
    private String id;
    private int applyType;
    private String packageName;
    private String packagePrice;
    private String useYear;
    private int number;
    private String applyDiscountStr;
    private String packageId;
    private String bizUserUid;
    private List<AuthCodeApplyDetailResponse.CodeAudit> codeAuditList;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAdminAccount() {
        return adminAccount;
    }

    public void setAdminAccount(String adminAccount) {
        this.adminAccount = adminAccount;
    }

    public List<String> getApplyVouchers() {
        return applyVouchers;
    }

    public void setApplyVouchers(List<String> applyVouchers) {
        this.applyVouchers = applyVouchers;
    }

    public List<OssUploadBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<OssUploadBean> fileList) {
        this.fileList = fileList;
    }

    public int getValidityDays() {
        return validityDays;
    }

    public void setValidityDays(int validityDays) {
        this.validityDays = validityDays;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getApplyDiscount() {
        return applyDiscount;
    }

    public void setApplyDiscount(int applyDiscount) {
        this.applyDiscount = applyDiscount;
    }

    public String getPackageTotalAmount() {
        return packageTotalAmount;
    }

    public void setPackageTotalAmount(String packageTotalAmount) {
        this.packageTotalAmount = packageTotalAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getUseYear() {
        return useYear;
    }

    public void setUseYear(String useYear) {
        this.useYear = useYear;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getApplyDiscountStr() {
        return applyDiscountStr;
    }

    public void setApplyDiscountStr(String applyDiscountStr) {
        this.applyDiscountStr = applyDiscountStr;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getBizUserUid() {
        return bizUserUid;
    }

    public void setBizUserUid(String bizUserUid) {
        this.bizUserUid = bizUserUid;
    }

    public List<AuthCodeApplyDetailResponse.CodeAudit> getCodeAuditList() {
        return codeAuditList;
    }

    public void setCodeAuditList(List<AuthCodeApplyDetailResponse.CodeAudit> codeAuditList) {
        this.codeAuditList = codeAuditList;
    }

    public static class CodeAudit implements Serializable {

        private String remark;
        private String msg;
        private String createTime;
        private int status;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
