/*
 * Carries one EMV transaction's values as fields. Most fields are marked with @EmvTag, which ties
 * a tag number to the field; scriptResults, authMode, recordIndex, sequenceNumber, callbackHandler
 * and tagMap carry no tag. Almost every accessor only reads or assigns its field. The exceptions
 * are setAppCurrencyCode and setDf71, which also push their value into the parent EmvTagData
 * through putTag, as the bytes EmvUtils.toBytes produces. Arrays and the map are held by reference
 * in both directions, so changing a returned array or map changes this object.
 */
package com.newland.mtype.module.common.emv;

import device2.DeviceType;
import app.util.EmvUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends EmvTagData, whose putTag receives the values from the two mirrored setters. No other
 * method in this class calls the parent.
 */
public class EmvTransactionData extends EmvTagData {

    /**
     * With RUNTIME retention, this tag number and the ones below stay readable through reflection
     * on any instance.
     */
    @EmvTag(tag = 0x00009f09)
    private byte[] aidBytes;
    @EmvTag(tag = 0x00009f41)
    private byte[] transactionSequenceCounter;
    @EmvTag(tag = 0x00000091)
    private byte[] issuerAuthData;
    @EmvTag(tag = 0x00000071)
    private byte[] issuerScriptTemplate1;
    @EmvTag(tag = 0x00000072)
    private byte[] issuerScriptTemplate2;
    @EmvTag(tag = 0x0000df31)
    private byte[] df31;
    @EmvTag(tag = 0x00009f63)
    private byte[] cardProductInfo;
    @EmvTag(tag = 0x0000008a)
    private String authResponseCode;
    @EmvTag(tag = 0x0000df32)
    private byte[] df32;
    @EmvTag(tag = 0x0000df33)
    private byte[] df33;
    @EmvTag(tag = 0x0000df34)
    private String df34;
    @EmvTag(tag = 0x0000df36)
    private byte[] df36;
    /**
     * Boxed Integer, so it stays null until setDf37 runs. Unboxing getDf37 without a null check
     * throws NullPointerException.
     */
    @EmvTag(tag = 0x0000df37)
    private Integer df37;
    /**
     * 0x9f79 is the same tag EmvCardInfo puts on fallbackValue.
     */
    @EmvTag(tag = 0x00009f79)
    private String ecBalance;
    /**
     * 0x9f5d is the same tag EmvCardInfo puts on overrideValue.
     */
    @EmvTag(tag = 0x00009f5d)
    private String offlineSpendingAmount;
    @EmvTag(tag = 0x00009f33)
    private byte[] terminalCapabilities;
    @EmvTag(tag = 0x0000df7c)
    private byte[] df7c;
    @EmvTag(tag = 0x00000057)
    private byte[] track2Data;
    @EmvTag(tag = 0x0000004f)
    private byte[] applicationId;
    @EmvTag(tag = 0x00009f21)
    private String transactionTime;
    @EmvTag(tag = 0x0000df76)
    private byte[] df76;
    /**
     * Held here as a String; EmvTransactionRecord keeps the same tag, 0x9f39, as an Integer.
     */
    @EmvTag(tag = 0x00009f39)
    private String posEntryMode;
    @EmvTag(tag = 0x0000009b)
    private byte[] tsiBytes;
    @EmvTag(tag = 0x00009f12)
    private String preferredName;
    @EmvTag(tag = 0x00000050)
    private String applicationLabel;
    @EmvTag(tag = 0x0000df79)
    private byte[] df79;
    @EmvTag(tag = 0x00009f06)
    private byte[] terminalAid;
    @EmvTag(tag = 0x0000df78)
    private byte[] cdaData;
    @EmvTag(tag = 0x00009f77)
    private byte[] ecBalanceLimit;
    /**
     * 0x5a is the tag EmvCardInfo puts on issuerCert.
     */
    @EmvTag(tag = 0x0000005a)
    private String pan;
    @EmvTag(tag = 0x00009f78)
    private byte[] ecSingleLimit;
    /**
     * 0x9f1e also sits on EmvCardInfo.primaryAccount and on EmvTransactionRecord.ifdSerialNumber.
     */
    @EmvTag(tag = 0x00009f1e)
    private String ifdSerialNumber;
    @EmvTag(tag = 0x00005f20)
    private byte[] cardholderName;
    /**
     * 0x5f34 matches EmvCardInfo.secondaryAccount.
     */
    @EmvTag(tag = 0x00005f34)
    private String cardholderInfo;
    @EmvTag(tag = 0x00009f0b)
    private byte[] cardholderNameExtended;
    /**
     * 0x5f24 matches EmvCardInfo.tertiaryAccount.
     */
    @EmvTag(tag = 0x00005f24)
    private String expiryDate;
    @EmvTag(tag = 0x00009f61)
    private byte[] cardholderIdNumber;
    @EmvTag(tag = 0x00009f26)
    private byte[] cryptogram;
    @EmvTag(tag = 0x00009f62)
    private byte[] cardholderIdType;
    /**
     * Boxed like df37, so it is null when never set.
     */
    @EmvTag(tag = 0x0000df75)
    private Integer df75;
    /**
     * Carries no tag, and as a raw List it has no fixed element type; it is null until
     * setScriptResults runs.
     */
    private List scriptResults;
    @EmvTag(tag = 0x0000df77)
    private byte[] randomNumber;
    /**
     * setAppCurrencyCode also writes this value's bytes to the parent under this same tag, 0x9f51.
     */
    @EmvTag(tag = 0x00009f51)
    private String appCurrencyCode;
    /**
     * A primitive byte, so it reads 0 when never set, which looks the same as an explicit
     * setCryptogramInfo((byte) 0).
     */
    @EmvTag(tag = 0x00009f27)
    private byte cryptogramInfo;
    /**
     * setDf71 also writes this value's bytes to the parent under 0x0000df71.
     */
    @EmvTag(tag = 0x0000df71)
    private String df71;
    @EmvTag(tag = 0x00009f10)
    private byte[] issuerAppData;
    @EmvTag(tag = 0x00009f6c)
    private byte[] cardTransactionQualifiers;
    @EmvTag(tag = 0x00009f37)
    private byte[] unpredictableNumber;
    @EmvTag(tag = 0x00009f36)
    private byte[] atc;
    /**
     * Carries no tag and is null until setAuthMode runs.
     */
    private AuthorizationMode authMode;
    @EmvTag(tag = 0x00000095)
    private byte[] terminalVerResult;
    /**
     * Carries no tag and reads 0 until set.
     */
    private int recordIndex;
    @EmvTag(tag = 0x0000009a)
    private String transactionDate;
    /**
     * Carries no tag and reads 0 until set.
     */
    private int sequenceNumber;
    /**
     * Boxed, so it is null when never set.
     */
    @EmvTag(tag = 0x0000009c)
    private Integer transactionType;
    /**
     * Carries no tag; it stays null until setCallbackHandler runs.
     */
    private DeviceType callbackHandler;
    @EmvTag(tag = 0x00009f02)
    private String amountAuthorized;
    /**
     * Same tag, 0x5f2a, and the same String type as EmvTransactionRecord.currency.
     */
    @EmvTag(tag = 0x00005f2a)
    private String currencyCode;
    @EmvTag(tag = 0x00000082)
    private byte[] issuerModulus;
    /**
     * A String here, while EmvTransactionRecord stores 0x9f1a as byte[] terminalCountryCode.
     */
    @EmvTag(tag = 0x00009f1a)
    private String terminalCountry;
    @EmvTag(tag = 0x00009f03)
    private String amountOther;
    /**
     * EmvTransactionRecord names 0x9f40 additionalCapabilities; both fields are byte[].
     */
    @EmvTag(tag = 0x00009f40)
    private byte[] trackDigest;
    @EmvTag(tag = 0x00009f74)
    private byte[] ecIssuerAuthCode;
    @EmvTag(tag = 0x00009f34)
    private byte[] cvmResults;
    /**
     * A String here, but an Integer in EmvTransactionRecord under the same 0x9f35.
     */
    @EmvTag(tag = 0x00009f35)
    private String terminalType;
    @EmvTag(tag = 0x00000084)
    private byte[] dfName;
    /**
     * Starts as an empty HashMap, so getTagMap returns null only after setTagMap(null). As a raw
     * Map, its keys and values are untyped.
     */
    private Map tagMap = new HashMap();

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getCardholderName() {
        return cardholderName;
    }

    public void setApplicationId(byte[] applicationId) {
        this.applicationId = applicationId;
    }

    public void setDf34(String df34) {
        this.df34 = df34;
    }

    public byte[] getCardholderNameExtended() {
        return cardholderNameExtended;
    }

    /**
     * Keeps the string exactly as given. Nothing here checks its digits or length, and unlike
     * setAppCurrencyCode it does not call putTag.
     */
    public void setAmountAuthorized(String amountAuthorized) {
        this.amountAuthorized = amountAuthorized;
    }

    public void setTerminalType(String type) {
        terminalType = type;
    }

    public String getPan() {
        return pan;
    }

    public void setAmountOther(String amountOther) {
        this.amountOther = amountOther;
    }

    public void setTerminalVerResult(byte[] terminalVerResult) {
        this.terminalVerResult = terminalVerResult;
    }

    public byte[] getCardProductInfo() {
        return cardProductInfo;
    }

    public void setCryptogram(byte[] cryptogram) {
        this.cryptogram = cryptogram;
    }

    public void setTerminalCapabilities(byte[] terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public String getCardholderInfo() {
        return cardholderInfo;
    }

    /**
     * A non-null value goes to the parent first, as EmvUtils.toBytes output under 0x9f51, and then
     * into the field. Null skips putTag, so the field becomes null and nothing here removes what
     * an earlier call put under 0x9f51. Example: setAppCurrencyCode("0156") followed by
     * setAppCurrencyCode(null) leaves the field null after one putTag call made with the bytes for
     * "0156".
     */
    public void setAppCurrencyCode(String appCurrencyCode) {
        if (appCurrencyCode != null) {
            super.putTag(0x00009f51, EmvUtils.toBytes(appCurrencyCode));
        }
        this.appCurrencyCode = appCurrencyCode;
    }

    /**
     * Stores the caller's array reference, so later edits to that array show through
     * getTrack2Data.
     */
    public void setTrack2Data(byte[] track2) {
        this.track2Data = track2;
    }

    public byte[] getCardTransactionQualifiers() {
        return cardTransactionQualifiers;
    }

    public void setRecordIndex(int recordIndex) {
        this.recordIndex = recordIndex;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public byte[] getDf32() {
        return df32;
    }

    public void setAtc(byte[] atc) {
        this.atc = atc;
    }

    public void setTransactionDate(String date) {
        transactionDate = date;
    }

    /**
     * Returns 0 if setCryptogramInfo was never called.
     */
    public byte getCryptogramInfo() {
        return cryptogramInfo;
    }

    public void setAidBytes(byte[] aid) {
        aidBytes = aid;
    }

    public void setTransactionSequenceCounter(byte[] counter) {
        transactionSequenceCounter = counter;
    }

    public byte[] getCvmResults() {
        return cvmResults;
    }

    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    /**
     * Accepts null, which leaves getTransactionType returning null.
     */
    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public byte[] getDfName() {
        return dfName;
    }

    public void setIssuerModulus(byte[] modulus) {
        issuerModulus = modulus;
    }

    public void setTsiBytes(byte[] bytes) {
        tsiBytes = bytes;
    }

    public byte[] getEcIssuerAuthCode() {
        return ecIssuerAuthCode;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public byte[] getEcBalanceLimit() {
        return ecBalanceLimit;
    }

    public void setAuthResponseCode(String authResponseCode) {
        this.authResponseCode = authResponseCode;
    }

    public void setUnpredictableNumber(byte[] bytes) {
        unpredictableNumber = bytes;
    }

    public byte[] getEcSingleLimit() {
        return ecSingleLimit;
    }

    public void setExpiryDate(String date) {
        expiryDate = date;
    }

    public byte[] getRandomNumber() {
        return randomNumber;
    }

    public void setCardholderIdNumber(byte[] cardholderIdNumber) {
        this.cardholderIdNumber = cardholderIdNumber;
    }

    /**
     * Returns null until setAuthMode runs.
     */
    public AuthorizationMode getAuthMode() {
        return authMode;
    }

    public void setCardholderIdType(byte[] cardholderIdType) {
        this.cardholderIdType = cardholderIdType;
    }

    public byte[] getDf76() {
        return df76;
    }

    public void setCardholderName(byte[] name) {
        cardholderName = name;
    }

    /**
     * May return null.
     */
    public Integer getDf75() {
        return df75;
    }

    public void setCardholderNameExtended(byte[] name) {
        cardholderNameExtended = name;
    }

    public byte[] getDf7c() {
        return df7c;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getIfdSerialNumber() {
        return ifdSerialNumber;
    }

    public void setCardProductInfo(byte[] bytes) {
        cardProductInfo = bytes;
    }

    public byte[] getIssuerAppData() {
        return issuerAppData;
    }

    public void setCardholderInfo(String info) {
        cardholderInfo = info;
    }

    public byte[] getIssuerAuthData() {
        return issuerAuthData;
    }

    public void setCardTransactionQualifiers(byte[] qualifiers) {
        cardTransactionQualifiers = qualifiers;
    }

    public byte[] getIssuerScriptTemplate1() {
        return issuerScriptTemplate1;
    }

    public void setDf32(byte[] bytes) {
        df32 = bytes;
    }

    public byte[] getIssuerScriptTemplate2() {
        return issuerScriptTemplate2;
    }

    public void setCryptogramInfo(byte cryptogramInfo) {
        this.cryptogramInfo = cryptogramInfo;
    }

    public byte[] getDf79() {
        return df79;
    }

    public void setCvmResults(byte[] bytes) {
        cvmResults = bytes;
    }

    public byte[] getCdaData() {
        return cdaData;
    }

    public void setDfName(byte[] dfName) {
        this.dfName = dfName;
    }

    /**
     * Returns 0 until setSequenceNumber runs.
     */
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setEcIssuerAuthCode(byte[] ecIssuerAuthCode) {
        this.ecIssuerAuthCode = ecIssuerAuthCode;
    }

    public byte[] getDf36() {
        return df36;
    }

    public void setEcBalanceLimit(byte[] ecBalanceLimit) {
        this.ecBalanceLimit = ecBalanceLimit;
    }

    /**
     * Returns null until setCallbackHandler runs.
     */
    public DeviceType getCallbackHandler() {
        return callbackHandler;
    }

    public void setEcSingleLimit(byte[] ecSingleLimit) {
        this.ecSingleLimit = ecSingleLimit;
    }

    public Integer getDf37() {
        return df37;
    }

    public void setRandomNumber(byte[] data) {
        randomNumber = data;
    }

    public String getEcBalance() {
        return ecBalance;
    }

    public void setAuthMode(AuthorizationMode mode) {
        authMode = mode;
    }

    public String getPosEntryMode() {
        return posEntryMode;
    }

    public void setDf76(byte[] bytes) {
        df76 = bytes;
    }

    public String getOfflineSpendingAmount() {
        return offlineSpendingAmount;
    }

    public void setDf75(Integer df75) {
        this.df75 = df75;
    }

    /**
     * May return null; the element type is not fixed here.
     */
    public List getScriptResults() {
        return scriptResults;
    }

    public void setDf7c(byte[] bytes) {
        df7c = bytes;
    }

    public byte[] getDf31() {
        return df31;
    }

    public void setIfdSerialNumber(String ifdSerialNumber) {
        this.ifdSerialNumber = ifdSerialNumber;
    }

    public byte[] getTrackDigest() {
        return trackDigest;
    }

    public String getDf71() {
        return df71;
    }

    public void setIssuerAppData(byte[] data) {
        issuerAppData = data;
    }

    public byte[] getTerminalAid() {
        return terminalAid;
    }

    public byte[] getDf33() {
        return df33;
    }

    public void setIssuerAuthData(byte[] bytes) {
        issuerAuthData = bytes;
    }

    /**
     * Returns the live map, so entries a caller adds or removes change this object.
     */
    public Map getTagMap() {
        return tagMap;
    }

    public String getTerminalCountry() {
        return terminalCountry;
    }

    public void setIssuerScriptTemplate1(byte[] bytes) {
        issuerScriptTemplate1 = bytes;
    }

    public byte[] getApplicationId() {
        return applicationId;
    }

    public String getDf34() {
        return df34;
    }

    public void setIssuerScriptTemplate2(byte[] bytes) {
        issuerScriptTemplate2 = bytes;
    }

    public String getAmountAuthorized() {
        return amountAuthorized;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setDf79(byte[] bytes) {
        df79 = bytes;
    }

    public String getAmountOther() {
        return amountOther;
    }

    public byte[] getTerminalVerResult() {
        return terminalVerResult;
    }

    public void setCdaData(byte[] data) {
        cdaData = data;
    }

    public byte[] getCryptogram() {
        return cryptogram;
    }

    public byte[] getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getAppCurrencyCode() {
        return appCurrencyCode;
    }

    public byte[] getTrack2Data() {
        return track2Data;
    }

    public void setDf36(byte[] bytes) {
        df36 = bytes;
    }

    public int getRecordIndex() {
        return recordIndex;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCallbackHandler(DeviceType handler) {
        callbackHandler = handler;
    }

    public byte[] getAtc() {
        return atc;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setDf37(Integer df37) {
        this.df37 = df37;
    }

    public byte[] getAidBytes() {
        return aidBytes;
    }

    public byte[] getTransactionSequenceCounter() {
        return transactionSequenceCounter;
    }

    public void setEcBalance(String ecBalance) {
        this.ecBalance = ecBalance;
    }

    public String getPreferredName() {
        return preferredName;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public void setPosEntryMode(String posEntryMode) {
        this.posEntryMode = posEntryMode;
    }

    public byte[] getIssuerModulus() {
        return issuerModulus;
    }

    public byte[] getTsiBytes() {
        return tsiBytes;
    }

    public void setOfflineSpendingAmount(String offlineSpendingAmount) {
        this.offlineSpendingAmount = offlineSpendingAmount;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setScriptResults(List results) {
        scriptResults = results;
    }

    public String getAuthResponseCode() {
        return authResponseCode;
    }

    public byte[] getUnpredictableNumber() {
        return unpredictableNumber;
    }

    public void setDf31(byte[] bytes) {
        df31 = bytes;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setTrackDigest(byte[] digest) {
        trackDigest = digest;
    }

    /**
     * Follows the same order as setAppCurrencyCode. A non-null value is converted by
     * EmvUtils.toBytes and put under 0x0000df71 before the field is set. Null only clears the
     * field, and nothing here removes an entry put earlier.
     */
    public void setDf71(String df71) {
        if (df71 != null) {
            super.putTag(0x0000df71, EmvUtils.toBytes(df71));
        }
        this.df71 = df71;
    }

    public byte[] getCardholderIdNumber() {
        return cardholderIdNumber;
    }

    public void setTerminalAid(byte[] terminalAid) {
        this.terminalAid = terminalAid;
    }

    public void setDf33(byte[] bytes) {
        df33 = bytes;
    }

    public byte[] getCardholderIdType() {
        return cardholderIdType;
    }

    /**
     * Replaces the map object itself; the old entries are not copied over.
     */
    public void setTagMap(Map tagMap) {
        this.tagMap = tagMap;
    }

    public void setTerminalCountry(String country) {
        this.terminalCountry = country;
    }
}
