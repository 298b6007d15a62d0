/*
 * Payment details of one order: bank account, bank name, branch and bank number, plus the service
 * package name and price. Every field is a String, including the price, so values stay as the text
 * the caller sets and no rounding or formatting happens here. A caller that needs a numeric price
 * must parse servicePackagePrice and deal with null or malformed text itself.
 */
package com.solravio.jtg.bgt.entity;

public class OrderDetailResponse {
    private String accountNo;
    private String bankBranch;
    private String bankName;
    private String bankNo;
    private String servicePackageName;
    private String servicePackagePrice;

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public String getServicePackagePrice() {
        return servicePackagePrice;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setServicePackageName(String servicePackageName) {
        this.servicePackageName = servicePackageName;
    }

    public void setServicePackagePrice(String servicePackagePrice) {
        this.servicePackagePrice = servicePackagePrice;
    }
}
