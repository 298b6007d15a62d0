// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.BankCardParams (not served). The stand-in OCR
// refuses before it would read the picture, so it is not kept.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    public void setImageFile(File imageFile) {
    }
}
