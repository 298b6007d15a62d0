// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.IDCardResult (not served). The stand-in OCR
// never recognises a card (its licence check refuses), so no result is ever filled.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private IDCardResult() {
    }

    public WordSimple getName() {
        return null;
    }

    public WordSimple getIdNumber() {
        return null;
    }

    public WordSimple getAddress() {
        return null;
    }

    public WordSimple getGender() {
        return null;
    }

    public WordSimple getEthnic() {
        return null;
    }

    public WordSimple getSignDate() {
        return null;
    }

    public WordSimple getExpiryDate() {
        return null;
    }

    public WordSimple getIssueAuthority() {
        return null;
    }

    public String getImageStatus() {
        return null;
    }
}
