// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (barcode-scanning is not served):
// a code found in a picture, made from the served zxing core's Result.
package com.google.mlkit.vision.barcode.common;

import com.google.zxing.Result;

public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final Result result;

    public Barcode(Result result) {
        this.result = result;
    }

    public String getRawValue() {
        return result.getText();
    }

    @Override
    public String toString() {
        return "Barcode{" + result.getBarcodeFormat() + ": " + result.getText() + "}";
    }
}
