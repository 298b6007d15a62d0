/*
 * Holds a saved invoice title: company name, tax number, address, phone, bank and account number,
 * plus its id and an int invoice type code, read and written through plain getters and setters
 * with no checks. Each field matches one in InvoiceResponse by name and type. The exception is id,
 * which here identifies the title rather than an invoice.
 */
package com.solravio.jtg.bgt.entity;

public class InvoiceTitleResponse {
    /**
     * bankCardNumber : 银行卡号
     * companyAddress : 公司地址
     * id : 抬头id
     * invoiceType : 3
     * name : 抬头名称
     * openBankName : 开户行
     * phone : 电话
     * taxNum : 税号
     */
    private String bankCardNumber;
    private String companyAddress;
    /**
     * Identifies the title itself, per the doc block, not an invoice.
     */
    private String id;
    /**
     * An int code that is 0 when the key is absent. The doc sample shows 3, and no mapping to
     * invoice kinds is done here.
     */
    private int invoiceType;
    private String name;
    private String openBankName;
    private String phone;
    private String taxNum;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getId() {
        return id;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getName() {
        return name;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getPhone() {
        return phone;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }
}
