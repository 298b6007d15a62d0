/*
 * Holds transaction result data, such as the application cryptogram, counters, amounts and
 * verification results, as fields bound to EMV tags with @EmvTag, each with a plain getter and
 * setter. The base class EmvTagData turns the annotations into a tag set and, in toString, encodes
 * the object with EmvCodec before printing each tag. Several tags here also appear in EmvCardData
 * or EmvTrackData with a different Java type or field name, so a value can't move between those
 * classes by plain assignment.
 */
package com.newland.mtype.module.common.emv;

public class EmvExtendedData extends EmvTagData {

    /**
     * collectTags picks these annotations up from this class's declared fields only. Each tag
     * should appear once, because the resulting Set would merge duplicates.
     */
    @EmvTag(tag = 0xdf32)
    private byte[] dataDf32;

    @EmvTag(tag = 0xdf33)
    private byte[] dataDf33;

    @EmvTag(tag = 0xdf34)
    private String valueDf34;

    @EmvTag(tag = 0x9f26)
    private byte[] appCryptogram;

    @EmvTag(tag = 0xdf75)
    private Integer valueDf75;

    /**
     * This is a primitive byte, so it defaults to 0 and has no unset state, unlike Integer fields
     * such as appTransCounter, which stay null until set.
     */
    @EmvTag(tag = 0x9f27)
    private byte cryptogramInfo;

    @EmvTag(tag = 0x9f10)
    private byte[] issuerAppData;

    @EmvTag(tag = 0x9f37)
    private byte[] unpredictableNumber;

    @EmvTag(tag = 0x9f36)
    private Integer appTransCounter;

    @EmvTag(tag = 0x95)
    private byte[] terminalVerifyResults;

    @EmvTag(tag = 0x9a)
    private String transDate;

    @EmvTag(tag = 0x9c)
    private Integer transType;

    /**
     * Both amounts are held as Strings. This class neither parses nor checks them, so whatever
     * digit format the caller passes is stored unchanged.
     */
    @EmvTag(tag = 0x9f02)
    private String amountAuthorised;

    @EmvTag(tag = 0x5f2a)
    private String transCurrencyCode;

    @EmvTag(tag = 0x82)
    private byte[] appInterchangeProfile;

    /**
     * Typed String here, but EmvCardData holds the same tag 0x9F1A as byte[].
     */
    @EmvTag(tag = 0x9f1a)
    private String terminalCountryCode;

    @EmvTag(tag = 0x9f03)
    private String amountOther;

    @EmvTag(tag = 0x9f33)
    private byte[] terminalCapabilities;

    @EmvTag(tag = 0x9f34)
    private byte[] cvmResults;

    /**
     * Typed String here, but EmvCardData holds the same tag 0x9F35 as an Integer.
     */
    @EmvTag(tag = 0x9f35)
    private String terminalType;

    @EmvTag(tag = 0x9f1e)
    private String interfaceDeviceSerial;

    @EmvTag(tag = 0x84)
    private byte[] dedicatedFileName;

    /**
     * Typed Integer here, but EmvCardData holds the same tag 0x9F09 as byte[].
     */
    @EmvTag(tag = 0x9f09)
    private Integer appVersion;

    @EmvTag(tag = 0x9f41)
    private byte[] transSequenceCounter;

    @EmvTag(tag = 0x9f63)
    private byte[] cardProductInfo;

    /**
     * Tags 0x91, 0x71 and 0x72 are also bound in EmvTrackData, to iccData, track1Data and
     * track2Data. Both classes therefore read the same tag numbers into differently named fields.
     */
    @EmvTag(tag = 0x91)
    private byte[] signature;

    @EmvTag(tag = 0x71)
    private byte[] certificate;

    @EmvTag(tag = 0x72)
    private byte[] publicKey;

    /**
     * Array getters hand out the stored reference, so edits made by the caller change this object.
     */
    public byte[] getDataDf33() {
        return dataDf33;
    }

    public String getTerminalCountryCode() {
        return terminalCountryCode;
    }

    public String getValueDf34() {
        return valueDf34;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public byte[] getTerminalVerifyResults() {
        return terminalVerifyResults;
    }

    public String getTransCurrencyCode() {
        return transCurrencyCode;
    }

    public String getTransDate() {
        return transDate;
    }

    public byte[] getTransSequenceCounter() {
        return transSequenceCounter;
    }

    public Integer getTransType() {
        return transType;
    }

    public byte[] getUnpredictableNumber() {
        return unpredictableNumber;
    }

    /**
     * Setters assign the argument directly and accept null and any array length.
     */
    public void setTerminalCapabilities(byte[] terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public void setAmountAuthorised(String amountAuthorised) {
        this.amountAuthorised = amountAuthorised;
    }

    public void setAmountOther(String amountOther) {
        this.amountOther = amountOther;
    }

    public void setAppCryptogram(byte[] appCryptogram) {
        this.appCryptogram = appCryptogram;
    }

    public void setAppTransCounter(Integer appTransCounter) {
        this.appTransCounter = appTransCounter;
    }

    public void setAppVersion(Integer appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppInterchangeProfile(byte[] appInterchangeProfile) {
        this.appInterchangeProfile = appInterchangeProfile;
    }

    public void setCardProductInfo(byte[] cardProductInfo) {
        this.cardProductInfo = cardProductInfo;
    }

    public void setDataDf32(byte[] dataDf32) {
        this.dataDf32 = dataDf32;
    }

    /**
     * This is the only way to change cryptogramInfo. Passing 0 can't be told apart from never
     * calling it.
     */
    public void setCryptogramInfo(byte cryptogramInfo) {
        this.cryptogramInfo = cryptogramInfo;
    }

    public void setCvmResults(byte[] cvmResults) {
        this.cvmResults = cvmResults;
    }

    public void setDedicatedFileName(byte[] dedicatedFileName) {
        this.dedicatedFileName = dedicatedFileName;
    }

    public void setValueDf75(Integer valueDf75) {
        this.valueDf75 = valueDf75;
    }

    public void setInterfaceDeviceSerial(String interfaceDeviceSerial) {
        this.interfaceDeviceSerial = interfaceDeviceSerial;
    }

    public void setIssuerAppData(byte[] issuerAppData) {
        this.issuerAppData = issuerAppData;
    }

    /**
     * Stores the bytes under tag 0x91 through the signature field.
     */
    public void setSignature(byte[] signatureData) {
        this.signature = signatureData;
    }

    public void setCertificate(byte[] certificate) {
        this.certificate = certificate;
    }

    public void setPublicKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    public void setDataDf33(byte[] dataDf33) {
        this.dataDf33 = dataDf33;
    }

    public void setTerminalCountryCode(String terminalCountryCode) {
        this.terminalCountryCode = terminalCountryCode;
    }

    public void setValueDf34(String valueDf34) {
        this.valueDf34 = valueDf34;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setTerminalVerifyResults(byte[] terminalVerifyResults) {
        this.terminalVerifyResults = terminalVerifyResults;
    }

    public void setTransCurrencyCode(String transCurrencyCode) {
        this.transCurrencyCode = transCurrencyCode;
    }

    public byte[] getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getAmountAuthorised() {
        return amountAuthorised;
    }

    public void setTransSequenceCounter(byte[] transSequenceCounter) {
        this.transSequenceCounter = transSequenceCounter;
    }

    public String getAmountOther() {
        return amountOther;
    }

    public void setTransType(Integer transType) {
        this.transType = transType;
    }

    public byte[] getAppCryptogram() {
        return appCryptogram;
    }

    public void setUnpredictableNumber(byte[] unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }

    /**
     * Null until setAppTransCounter runs, so unboxing the result to an int before then throws
     * NullPointerException.
     */
    public Integer getAppTransCounter() {
        return appTransCounter;
    }

    public Integer getAppVersion() {
        return appVersion;
    }

    public byte[] getAppInterchangeProfile() {
        return appInterchangeProfile;
    }

    public byte[] getCardProductInfo() {
        return cardProductInfo;
    }

    public byte[] getDataDf32() {
        return dataDf32;
    }

    /**
     * Returns 0 when setCryptogramInfo was never called.
     */
    public byte getCryptogramInfo() {
        return cryptogramInfo;
    }

    public byte[] getCvmResults() {
        return cvmResults;
    }

    public byte[] getDedicatedFileName() {
        return dedicatedFileName;
    }

    public Integer getValueDf75() {
        return valueDf75;
    }

    public String getInterfaceDeviceSerial() {
        return interfaceDeviceSerial;
    }

    public byte[] getIssuerAppData() {
        return issuerAppData;
    }

    public byte[] getSignature() {
        return signature;
    }

    public byte[] getCertificate() {
        return certificate;
    }

    /**
     * Returns the bytes bound to tag 0x72, or null if setPublicKey was never called.
     */
    public byte[] getPublicKey() {
        return publicKey;
    }

}
