// Stand-in for ZXingLite's com.king.zxing.DecodeConfig (not served): what MultiFormatAnalyzer decodes.
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {
    private Map<DecodeHintType, Object> hints = DecodeFormatManager.ALL_HINTS;
    private boolean supportVerticalCode;
    private boolean supportLuminanceInvert;

    public Map<DecodeHintType, Object> getHints() {
        return hints;
    }

    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
        this.hints = hints;
        return this;
    }

    public boolean isSupportVerticalCode() {
        return supportVerticalCode;
    }

    /** Also tries the frame turned by 90 degrees. */
    public DecodeConfig setSupportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public boolean isSupportLuminanceInvert() {
        return supportLuminanceInvert;
    }

    /** Also tries light codes on a dark ground. */
    public DecodeConfig setSupportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }
}
