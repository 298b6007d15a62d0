/*
 * Request body for paying an order: bank card, company name, the order's jid, and int order and
 * pay type codes. The ints read 0 until set.
 */
package com.solravio.jtg.bgt.entity;

/**
 * 立即支付
 */
public class PayBean {
    private String bankCardNo;
    private String companyName;
    private String jid;
    private int orderType;
    private int payType;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJid() {
        return jid;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayType() {
        return payType;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
