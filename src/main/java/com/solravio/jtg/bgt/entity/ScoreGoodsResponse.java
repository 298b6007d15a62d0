/*
 * Describes one ordered item: an order id, a product name, payment, redeem and validity times as
 * raw strings, an integer redeem status and a URL string.
 */
package com.solravio.jtg.bgt.entity;

public class ScoreGoodsResponse {

    private String orderId;
    /**
     * The times are unparsed strings with no format enforced, so comparing validityTime against
     * the current time requires parsing it first.
     */
    private String payTime;
    private String productName;
    /**
     * redeemStatus is an int that defaults to 0 when unset, so 0 cannot be told apart from a
     * missing value.
     */
    private int redeemStatus;
    private String redeemTime;
    private String validityTime;
    private String windowUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getProductName() {
        return productName;
    }

    public int getRedeemStatus() {
        return redeemStatus;
    }

    public String getRedeemTime() {
        return redeemTime;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public String getWindowUrl() {
        return windowUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRedeemStatus(int redeemStatus) {
        this.redeemStatus = redeemStatus;
    }

    public void setRedeemTime(String redeemTime) {
        this.redeemTime = redeemTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public void setWindowUrl(String windowUrl) {
        this.windowUrl = windowUrl;
    }
}
