/*
 * Request body for creating an order, collecting account, company, bank card, project, package and
 * service identifiers with the order and apply types. Two fields start at 1 instead of 0, so a
 * caller that never sets them still sends a quantity and year of 1.
 */
package com.solravio.jtg.bgt.entity;

/**
 * 创建订单
 */
public class OrderCreateBean {
    private String adminAccount;
    /**
     * Primitive ints like orderType, so an unset value reads as 0.
     */
    private int applyType;
    private String bankCardNo;
    private String bizUserUid;
    private String companyName;
    private String jid;
    /**
     * Preset to 1; setNumber overwrites it with any int, and nothing here checks for zero or
     * negative values.
     */
    private int number = 1;
    private int orderType;
    private String packageId;
    private String projectJid;
    /**
     * Kept as a string, unlike useYear, so its form is whatever the caller sets.
     */
    private String renewalPeriod;
    private String serviceId;
    /**
     * Preset to 1 as well; note that OrderListResponse stores its useYear as a String.
     */
    private int useYear = 1;

    public String getAdminAccount() {
        return adminAccount;
    }

    public int getApplyType() {
        return applyType;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBizUserUid() {
        return bizUserUid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJid() {
        return jid;
    }

    public int getNumber() {
        return number;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getRenewalPeriod() {
        return renewalPeriod;
    }

    public String getServiceId() {
        return serviceId;
    }

    public int getUseYear() {
        return useYear;
    }

    public void setAdminAccount(String adminAccount) {
        this.adminAccount = adminAccount;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBizUserUid(String bizUserUid) {
        this.bizUserUid = bizUserUid;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setRenewalPeriod(String renewalPeriod) {
        this.renewalPeriod = renewalPeriod;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUseYear(int useYear) {
        this.useYear = useYear;
    }
}
