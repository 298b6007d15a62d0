/*
 * Holds terminal and merchant settings on EmvTag-annotated fields, and the whole object is passed
 * to EmvManager.sendTransactionRecord. Every member is a plain setter or getter with no checks or
 * conversion. Unlike EmvTransactionData's setAppCurrencyCode and setDf71, none of them calls
 * putTag. Several tag numbers match fields in EmvTransactionData but with different Java types, so
 * those values cannot be copied between the two classes without conversion.
 */
package com.newland.mtype.module.common.emv;

public class EmvTransactionRecord extends EmvTagData {

    @EmvTag(tag = 0x0000df7a)
    private byte[] df7a;
    /**
     * An Integer here, while EmvTransactionData holds 0x9f35 as the String terminalType. Being
     * boxed, it is null until setTerminalType runs.
     */
    @EmvTag(tag = 0x00009f35)
    private Integer terminalType;
    /**
     * byte[] for 0x9f33, the same type EmvTransactionData uses.
     */
    @EmvTag(tag = 0x00009f33)
    private byte[] terminalCapabilities;
    /**
     * EmvTransactionData names 0x9f40 trackDigest; both fields are byte[].
     */
    @EmvTag(tag = 0x00009f40)
    private byte[] additionalCapabilities;
    /**
     * An Integer here, while EmvTransactionData keeps 0x9f39 as the String posEntryMode.
     */
    @EmvTag(tag = 0x00009f39)
    private Integer posEntryMode;
    @EmvTag(tag = 0x00009f01)
    private String acquirerId;
    @EmvTag(tag = 0x00009f15)
    private String merchantCategoryCode;
    @EmvTag(tag = 0x00009f16)
    private String merchantId;
    /**
     * A String for 0x5f2a, like currencyCode in EmvTransactionData.
     */
    @EmvTag(tag = 0x00005f2a)
    private String currency;
    @EmvTag(tag = 0x00005f36)
    private String currencyExponent;
    @EmvTag(tag = 0x00009f3c)
    private String referenceCurrency;
    @EmvTag(tag = 0x00009f3d)
    private String referenceCurrencyExponent;
    /**
     * byte[] here, while EmvTransactionData keeps 0x9f1a as the String terminalCountry.
     */
    @EmvTag(tag = 0x00009f1a)
    private byte[] terminalCountryCode;
    /**
     * Same tag, 0x9f1e, and same type as EmvTransactionData.ifdSerialNumber; EmvCardInfo puts this
     * tag on primaryAccount.
     */
    @EmvTag(tag = 0x00009f1e)
    private String ifdSerialNumber;
    @EmvTag(tag = 0x00009f1c)
    private String terminalId;
    @EmvTag(tag = 0x0000df45)
    private byte[] df45;
    /**
     * A primitive byte, so it reads 0 when never set and cannot show an unset state.
     */
    @EmvTag(tag = 0x0000df01)
    private byte df01;
    @EmvTag(tag = 0x0000df40)
    private byte[] df40;

    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setAdditionalCapabilities(byte[] additionalCapabilities) {
        this.additionalCapabilities = additionalCapabilities;
    }

    public void setDf01(byte df01) {
        this.df01 = df01;
    }

    public void setDf45(byte[] df45) {
        this.df45 = df45;
    }

    public void setDf40(byte[] df40) {
        this.df40 = df40;
    }

    public void setIfdSerialNumber(String ifdSerialNumber) {
        this.ifdSerialNumber = ifdSerialNumber;
    }

    public void setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Accepts null, which clears the field.
     */
    public void setPosEntryMode(Integer posEntryMode) {
        this.posEntryMode = posEntryMode;
    }

    public void setTerminalCapabilities(byte[] terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public void setTerminalCountryCode(byte[] terminalCountryCode) {
        this.terminalCountryCode = terminalCountryCode;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyExponent(String currencyExponent) {
        this.currencyExponent = currencyExponent;
    }

    public void setReferenceCurrency(String referenceCurrency) {
        this.referenceCurrency = referenceCurrency;
    }

    public void setReferenceCurrencyExponent(String referenceCurrencyExponent) {
        this.referenceCurrencyExponent = referenceCurrencyExponent;
    }

    public void setDf7a(byte[] df7a) {
        this.df7a = df7a;
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public byte[] getAdditionalCapabilities() {
        return additionalCapabilities;
    }

    /**
     * Returns 0 if setDf01 was never called.
     */
    public byte getDf01() {
        return df01;
    }

    public byte[] getDf45() {
        return df45;
    }

    public byte[] getDf40() {
        return df40;
    }

    public String getIfdSerialNumber() {
        return ifdSerialNumber;
    }

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public Integer getPosEntryMode() {
        return posEntryMode;
    }

    public byte[] getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public byte[] getTerminalCountryCode() {
        return terminalCountryCode;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyExponent() {
        return currencyExponent;
    }

    public String getReferenceCurrency() {
        return referenceCurrency;
    }

    public String getReferenceCurrencyExponent() {
        return referenceCurrencyExponent;
    }

    public byte[] getDf7a() {
        return df7a;
    }
}
