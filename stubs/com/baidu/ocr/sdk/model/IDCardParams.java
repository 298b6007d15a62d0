// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.IDCardParams (not served). The stand-in OCR
// refuses before it would read the picture, so the settings are not kept.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    public static final String ID_CARD_SIDE_FRONT = "front";

    public void setImageFile(File imageFile) {
    }

    public void setIdCardSide(String idCardSide) {
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int imageQuality) {
    }
}
