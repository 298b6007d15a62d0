// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.AccessToken (not served). The stand-in never
// grants one, as its licence check refuses.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private AccessToken() {
    }
}
