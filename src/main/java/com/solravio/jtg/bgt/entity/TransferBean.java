/*
 * Mutable holder for packageId, orderType, payType, projectJid and renewalPeriod, each read and
 * written directly with no checks. The three int fields default to 0, so an unset orderType or
 * renewalPeriod cannot be told apart from an explicit 0.
 */
package com.solravio.jtg.bgt.entity;

public class TransferBean {

    private String packageId;
    private int orderType;
    private int payType;
    private String projectJid;
    /**
     * renewalPeriod accepts any int, including zero and negative values.
     */
    private int renewalPeriod;

    public String getPackageId() {
        return packageId;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayType() {
        return payType;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public int getRenewalPeriod() {
        return renewalPeriod;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setRenewalPeriod(int renewalPeriod) {
        this.renewalPeriod = renewalPeriod;
    }
}
