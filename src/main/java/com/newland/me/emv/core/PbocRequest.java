/*
 * Holds the fields of a contactless transaction request, each marked with an EmvTag number, and is
 * filled through its setters by MeQpbocModuleBase.configureRequest.
 */
package com.newland.me.emv.core;

import com.newland.mtype.module.common.emv.EmvTag;
import com.newland.mtype.module.common.emv.EmvTagData;

public class PbocRequest extends EmvTagData {
    /**
     * Amount in minor units as a decimal string, as produced by formatAmount; null when no amount
     * was given.
     */
    @EmvTag(tag = 40706)
    private String amount;

    @EmvTag(tag = 156)
    private int transType;

    @EmvTag(tag = 57212)
    private int processingCode;

    /**
     * Set to the encoded transaction tag list on every request.
     */
    @EmvTag(tag = 57141)
    private byte[] extraData;

    /**
     * Stays null unless configureRequest is called with its custom-data flag set.
     */
    @EmvTag(tag = 40806)
    private byte[] customData;

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setProcessingCode(int processingCode) {
        this.processingCode = processingCode;
    }

    public void setCustomData(byte[] customData) {
        this.customData = customData;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

    public int getTransType() {
        return transType;
    }

    public int getProcessingCode() {
        return processingCode;
    }

    public byte[] getCustomData() {
        return customData;
    }

    public String getAmount() {
        return amount;
    }

    public byte[] getExtraData() {
        return extraData;
    }
}
