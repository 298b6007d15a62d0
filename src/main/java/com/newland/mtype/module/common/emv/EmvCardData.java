/*
 * Holds terminal and application parameters as plain fields, each bound to an EMV tag number by
 * @EmvTag, with one getter and one setter per field and no other logic. The base class EmvTagData
 * reads those annotations: getTagSet lists the tag numbers by reflection, and toString passes the
 * whole object to EmvCodec and then prints each tag and value. Tags that have no field here can be
 * kept in the inherited tag store through putTag and getTagBytes.
 */
package com.newland.mtype.module.common.emv;

public class EmvCardData extends EmvTagData {

    @EmvTag(tag = 0x9F66)
    private byte[] terminalTransQualifiers;
    /**
     * This is a primitive byte, unlike the Integer fields. It starts at 0 and can never be null,
     * so an unset value can't be told apart from an explicit 0.
     */
    @EmvTag(tag = 0xDF26)
    private byte paramDf26;
    @EmvTag(tag = 0xDF27)
    private Integer paramDf27;
    @EmvTag(tag = 0xDF28)
    private Integer paramDf28;
    @EmvTag(tag = 0xDF29)
    private Integer paramDf29;
    @EmvTag(tag = 0xDF45)
    private byte[] dataDf45;
    @EmvTag(tag = 0x9F01)
    private String acquirerId;
    /**
     * This field is protected rather than private, so subclasses in any package can read and write
     * the AID bytes directly without going through setAid.
     */
    @EmvTag(tag = 0x9F06)
    protected byte[] aid;
    @EmvTag(tag = 0xDF01)
    private Integer appSelectIndicator;
    /**
     * Typed byte[] here, while EmvExtendedData binds the same tag 0x9F09 to an Integer.
     */
    @EmvTag(tag = 0x9F09)
    private byte[] appVersion;
    @EmvTag(tag = 0xDF11)
    private byte[] terminalData;
    @EmvTag(tag = 0xDF12)
    private byte[] authData;
    @EmvTag(tag = 0xDF13)
    private byte[] cryptogram;
    /**
     * Limits and amounts such as this floor limit are kept as raw byte arrays. No conversion or
     * length check happens in this class.
     */
    @EmvTag(tag = 0x9F1B)
    private byte[] floorLimit;
    @EmvTag(tag = 0xDF15)
    private byte[] cardRandom;
    @EmvTag(tag = 0xDF16)
    private Integer maxTargetPercent;
    @EmvTag(tag = 0xDF17)
    private Integer targetPercent;
    @EmvTag(tag = 0xDF14)
    private byte[] sessionKey;
    @EmvTag(tag = 0xDF18)
    private Integer onlinePinCapability;
    @EmvTag(tag = 0x9F7B)
    private byte[] ecTransLimit;
    @EmvTag(tag = 0xDF19)
    private byte[] contactlessFloorLimit;
    @EmvTag(tag = 0xDF20)
    private byte[] contactlessTransLimit;
    @EmvTag(tag = 0xDF21)
    private byte[] cvmLimit;
    @EmvTag(tag = 0xDF24)
    private Integer paramDf24;
    @EmvTag(tag = 0xDF25)
    private Integer paramDf25;
    @EmvTag(tag = 0x9F15)
    private String merchantCategoryCode;
    @EmvTag(tag = 0x5F2A)
    private String transCurrencyCode;
    /**
     * Typed byte[] here, while EmvExtendedData binds the same tag 0x9F1A to a String, so a value
     * can't be copied between the two classes without conversion.
     */
    @EmvTag(tag = 0x9F1A)
    private byte[] terminalCountryCode;
    @EmvTag(tag = 0x5F36)
    private String transCurrencyExponent;
    /**
     * Typed Integer here, but EmvExtendedData holds the same tag 0x9F35 as a String.
     */
    @EmvTag(tag = 0x9F35)
    private Integer terminalType;
    @EmvTag(tag = 0x9F33)
    private byte[] terminalCapabilities;
    @EmvTag(tag = 0x9F40)
    private byte[] additionalTerminalCapabilities;

    /**
     * Array getters return the stored array itself, not a copy, so a caller that edits the bytes
     * changes this object's state.
     */
    public byte[] getTerminalData() {
        return terminalData;
    }

    public byte[] getCryptogram() {
        return cryptogram;
    }

    public byte[] getAuthData() {
        return authData;
    }

    public Integer getTargetPercent() {
        return targetPercent;
    }

    public byte[] getDataDf45() {
        return dataDf45;
    }

    public Integer getParamDf29() {
        return paramDf29;
    }

    public byte[] getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public byte[] getTerminalCountryCode() {
        return terminalCountryCode;
    }

    public byte[] getFloorLimit() {
        return floorLimit;
    }

    public byte[] getTerminalTransQualifiers() {
        return terminalTransQualifiers;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public byte[] getCardRandom() {
        return cardRandom;
    }

    public String getTransCurrencyCode() {
        return transCurrencyCode;
    }

    public String getTransCurrencyExponent() {
        return transCurrencyExponent;
    }

    /**
     * Setters store the argument as given, null included, without checking its length or format.
     * Arrays are kept by reference.
     */
    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setAdditionalTerminalCapabilities(byte[] additionalTerminalCapabilities) {
        this.additionalTerminalCapabilities = additionalTerminalCapabilities;
    }

    public void setAid(byte[] aid) {
        this.aid = aid;
    }

    public void setParamDf27(Integer paramDf27) {
        this.paramDf27 = paramDf27;
    }

    public void setAppSelectIndicator(Integer appSelectIndicator) {
        this.appSelectIndicator = appSelectIndicator;
    }

    public void setAppVersion(byte[] appVersion) {
        this.appVersion = appVersion;
    }

    public void setParamDf25(Integer paramDf25) {
        this.paramDf25 = paramDf25;
    }

    public void setParamDf28(Integer paramDf28) {
        this.paramDf28 = paramDf28;
    }

    public void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setParamDf24(Integer paramDf24) {
        this.paramDf24 = paramDf24;
    }

    public void setEcTransLimit(byte[] ecTransLimit) {
        this.ecTransLimit = ecTransLimit;
    }

    public void setMaxTargetPercent(Integer maxTargetPercent) {
        this.maxTargetPercent = maxTargetPercent;
    }

    public void setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public void setCvmLimit(byte[] cvmLimit) {
        this.cvmLimit = cvmLimit;
    }

    public void setContactlessFloorLimit(byte[] contactlessFloorLimit) {
        this.contactlessFloorLimit = contactlessFloorLimit;
    }

    public void setContactlessTransLimit(byte[] contactlessTransLimit) {
        this.contactlessTransLimit = contactlessTransLimit;
    }

    public void setOnlinePinCapability(Integer onlinePinCapability) {
        this.onlinePinCapability = onlinePinCapability;
    }

    /**
     * Takes a primitive byte to match the field, so this tag can't be put back into an unset
     * state.
     */
    public void setParamDf26(byte paramDf26) {
        this.paramDf26 = paramDf26;
    }

    public void setTerminalData(byte[] terminalData) {
        this.terminalData = terminalData;
    }

    public void setCryptogram(byte[] cryptogram) {
        this.cryptogram = cryptogram;
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public void setAuthData(byte[] authData) {
        this.authData = authData;
    }

    public byte[] getAdditionalTerminalCapabilities() {
        return additionalTerminalCapabilities;
    }

    public void setTargetPercent(Integer targetPercent) {
        this.targetPercent = targetPercent;
    }

    public byte[] getAid() {
        return aid;
    }

    public void setDataDf45(byte[] dataDf45) {
        this.dataDf45 = dataDf45;
    }

    public Integer getParamDf27() {
        return paramDf27;
    }

    public void setParamDf29(Integer paramDf29) {
        this.paramDf29 = paramDf29;
    }

    public Integer getAppSelectIndicator() {
        return appSelectIndicator;
    }

    public void setTerminalCapabilities(byte[] terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public byte[] getAppVersion() {
        return appVersion;
    }

    public void setTerminalCountryCode(byte[] terminalCountryCode) {
        this.terminalCountryCode = terminalCountryCode;
    }

    public Integer getParamDf25() {
        return paramDf25;
    }

    public void setFloorLimit(byte[] floorLimit) {
        this.floorLimit = floorLimit;
    }

    public Integer getParamDf28() {
        return paramDf28;
    }

    public void setTerminalTransQualifiers(byte[] terminalTransQualifiers) {
        this.terminalTransQualifiers = terminalTransQualifiers;
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public Integer getParamDf24() {
        return paramDf24;
    }

    public void setCardRandom(byte[] cardRandom) {
        this.cardRandom = cardRandom;
    }

    public byte[] getEcTransLimit() {
        return ecTransLimit;
    }

    public void setTransCurrencyCode(String transCurrencyCode) {
        this.transCurrencyCode = transCurrencyCode;
    }

    public Integer getMaxTargetPercent() {
        return maxTargetPercent;
    }

    public void setTransCurrencyExponent(String transCurrencyExponent) {
        this.transCurrencyExponent = transCurrencyExponent;
    }

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public byte[] getCvmLimit() {
        return cvmLimit;
    }

    public byte[] getContactlessFloorLimit() {
        return contactlessFloorLimit;
    }

    public byte[] getContactlessTransLimit() {
        return contactlessTransLimit;
    }

    /**
     * Returns null if setOnlinePinCapability was never called, so unboxing the result into an int
     * would throw NullPointerException.
     */
    public Integer getOnlinePinCapability() {
        return onlinePinCapability;
    }

    /**
     * Returns 0 when setParamDf26 was never called.
     */
    public byte getParamDf26() {
        return paramDf26;
    }

}
