/*
 * Holds invoice request details: the accepting corporation's account number, address, bank name,
 * Ird, name and telephone, plus the amount. Every field is a String with a plain getter and
 * setter.
 */
package com.solravio.jtg.bgt.entity;

public class ApplyInvoiceBean {

    /**
     * Because these are Strings, a leading zero in acceptCorpAccountNo or acceptCorpTel is kept,
     * which a numeric type would drop.
     */
    private String acceptCorpAccountNo;
    private String acceptCorpAddress;
    private String acceptCorpBankName;
    private String acceptCorpIrd;
    private String acceptCorpName;
    private String acceptCorpTel;
    /**
     * amount is a String, so this class does no rounding or range check; a caller doing sums must
     * parse it, for example "12.50" into a BigDecimal.
     */
    private String amount;

    public String getAcceptCorpAccountNo() {
        return acceptCorpAccountNo;
    }

    public String getAcceptCorpAddress() {
        return acceptCorpAddress;
    }

    public String getAcceptCorpBankName() {
        return acceptCorpBankName;
    }

    public String getAcceptCorpIrd() {
        return acceptCorpIrd;
    }

    public String getAcceptCorpName() {
        return acceptCorpName;
    }

    public String getAcceptCorpTel() {
        return acceptCorpTel;
    }

    public String getAmount() {
        return amount;
    }

    public void setAcceptCorpAccountNo(String acceptCorpAccountNo) {
        this.acceptCorpAccountNo = acceptCorpAccountNo;
    }

    public void setAcceptCorpAddress(String acceptCorpAddress) {
        this.acceptCorpAddress = acceptCorpAddress;
    }

    public void setAcceptCorpBankName(String acceptCorpBankName) {
        this.acceptCorpBankName = acceptCorpBankName;
    }

    public void setAcceptCorpIrd(String acceptCorpIrd) {
        this.acceptCorpIrd = acceptCorpIrd;
    }

    public void setAcceptCorpName(String acceptCorpName) {
        this.acceptCorpName = acceptCorpName;
    }

    public void setAcceptCorpTel(String acceptCorpTel) {
        this.acceptCorpTel = acceptCorpTel;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
