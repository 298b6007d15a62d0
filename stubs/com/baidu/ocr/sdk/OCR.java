// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.OCR (no public coordinate). The SDK recognises
// nothing without an access token from Baidu's licence server; that check stays in force and always
// refuses here, so initAccessToken and every recognition answer an OCRError on the main thread and the
// app takes its failure paths.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        refuse(listener, OCRError.LICENSE_REFUSED, "licence refused: no access token can be had");
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        refuse(listener, OCRError.ACCESS_TOKEN_DATA_ERROR, "no access token");
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        refuse(listener, OCRError.ACCESS_TOKEN_DATA_ERROR, "no access token");
    }

    private void refuse(OnResultListener<?> listener, int code, String message) {
        OCRError error = new OCRError(code, message);
        main.post(() -> listener.onError(error));
    }
}
