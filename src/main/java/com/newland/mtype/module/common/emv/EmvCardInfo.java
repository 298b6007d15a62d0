/*
 * Keeps six card values as EmvTag-annotated Strings, set only by the constructor because the class
 * has no setters. All six tag numbers also appear in EmvTransactionData, on ecBalance,
 * offlineSpendingAmount, pan, ifdSerialNumber, cardholderInfo and expiryDate, which are Strings
 * there too.
 */
package com.newland.mtype.module.common.emv;

public class EmvCardInfo extends EmvTagData {

    @EmvTag(tag = 0x00009f5d)
    private String overrideValue;
    @EmvTag(tag = 0x00009f79)
    private String fallbackValue;
    @EmvTag(tag = 0x0000005a)
    private String issuerCert;
    @EmvTag(tag = 0x00009f1e)
    private String primaryAccount;
    @EmvTag(tag = 0x00005f34)
    private String secondaryAccount;
    @EmvTag(tag = 0x00005f24)
    private String tertiaryAccount;

    /**
     * The parameter order differs from the field order: the override and fallback values come
     * last.
     */
    public EmvCardInfo(String issuerCert, String primaryAccount, String secondaryAccount, String tertiaryAccount, String overrideValue, String fallbackValue) {
        this.issuerCert = issuerCert;
        this.primaryAccount = primaryAccount;
        this.secondaryAccount = secondaryAccount;
        this.tertiaryAccount = tertiaryAccount;
        this.overrideValue = overrideValue;
        this.fallbackValue = fallbackValue;
    }

    /**
     * Returns overrideValue whenever it is non-null, even an empty string, and otherwise returns
     * fallbackValue, which may itself be null. Example: an override of null with a fallback of
     * "100" gives "100".
     */
    public String resolveValue() {
        if (overrideValue == null) {
            return this.fallbackValue;
        } else {
            return this.overrideValue;
        }
    }

    public String getIssuerCert() {
        return issuerCert;
    }

    public String getPrimaryAccount() {
        return primaryAccount;
    }

    public String getSecondaryAccount() {
        return secondaryAccount;
    }

    public String getTertiaryAccount() {
        return tertiaryAccount;
    }
}
