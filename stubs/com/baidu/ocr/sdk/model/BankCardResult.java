// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.BankCardResult (not served); never filled,
// as the stand-in OCR's licence check refuses.
package com.baidu.ocr.sdk.model;

public class BankCardResult {

    private BankCardResult() {
    }

    public String getBankCardNumber() {
        return null;
    }

    public String getBankName() {
        return null;
    }
}
