/*
 * Carries the parameters passed to the EMV kernel hooks, with each field bound to a kernel tag
 * through its EmvTag annotation for the EmvTagData base. TransferStateMachine fills one in
 * prepareParams and sets its kernel step code before every step. It then passes the object to
 * initKernel, buildTransData, processIssuerResponse and finishKernel.
 */
package com.newland.me.emv.core;

import com.newland.mtype.module.common.emv.EmvTag;
import com.newland.mtype.module.common.emv.EmvTagData;

public class EmvTransData
        extends EmvTagData {
    public static final int TYPE_CONTACT = 0;
    public static final int TYPE_CONTACTLESS = 1;
    public static final int ENTRY_DEFAULT = 0;
    public static final int ENTRY_ALTERNATE = 1;
    @EmvTag(tag = 40706)
    private String amount;
    @EmvTag(tag = 40707)
    private String otherAmount;
    @EmvTag(tag = 156)
    private int transType;
    @EmvTag(tag = 57212)
    private int entryMode;
    @EmvTag(tag = 57201)
    private int pbocStep;
    @EmvTag(tag = 57203)
    private int cvmResult;
    @EmvTag(tag = 57204)
    private byte[] tlvData;
    @EmvTag(tag = 57141)
    private byte[] issuerAuthData;
    /**
     * Holds the media code. TransferStateMachine writes MODE_ICC or MODE_RF here, which equal
     * TYPE_CONTACT and TYPE_CONTACTLESS.
     */
    @EmvTag(tag = 57200)
    private int transMode = TYPE_CONTACT;
    /**
     * Stores the online flag as an int that reuses the TYPE constants: TYPE_CONTACTLESS (1) means
     * online and TYPE_CONTACT (0) means offline, so a new instance reports isOnline() as true.
     */
    @EmvTag(tag = 57202)
    private int online = TYPE_CONTACTLESS;

    public byte[] getIssuerAuthData() {
        return this.issuerAuthData;
    }

    public int getEntryMode() {
        return this.entryMode;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOnline(boolean online) {
        this.online = (online ? TYPE_CONTACTLESS : TYPE_CONTACT);
    }

    public void setTlvData(byte[] tlvData) {
        this.tlvData = tlvData;
    }

    public String getOtherAmount() {
        return this.otherAmount;
    }

    public void setTransMode(int transMode) {
        this.transMode = transMode;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setIssuerAuthData(byte[] issuerAuthData) {
        this.issuerAuthData = issuerAuthData;
    }

    public int getTransType() {
        return this.transType;
    }

    public void setPbocStep(int pbocStep) {
        this.pbocStep = pbocStep;
    }

    public int getTransMode() {
        return this.transMode;
    }

    public void setCvmResult(int cvmResult) {
        this.cvmResult = cvmResult;
    }

    public int getPbocStep() {
        return this.pbocStep;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public boolean isOnline() {
        return this.online == TYPE_CONTACTLESS;
    }

    public int getCvmResult() {
        return this.cvmResult;
    }

    public byte[] getTlvData() {
        return this.tlvData;
    }
}
