// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.exception.OCRError (not served).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** No access token: the licence was refused or never asked for. */
    public static final int ACCESS_TOKEN_DATA_ERROR = 283502;
    public static final int LICENSE_REFUSED = 283505;

    private final int errorCode;
    private final long logId;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.logId = System.currentTimeMillis();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getLogId() {
        return logId;
    }
}
