// Stand-in for the Baidu OCR UI library's com.baidu.ocr.ui.util.DimensionUtil (not served).
package com.baidu.ocr.ui.util;

import android.content.res.Resources;

public class DimensionUtil {
    private DimensionUtil() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
