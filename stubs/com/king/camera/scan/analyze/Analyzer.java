// Stand-in for com.king.camera.scan.analyze.Analyzer (camera-scan library, not usable here): looks at one
// camera frame; null when it finds nothing.
package com.king.camera.scan.analyze;

import android.graphics.Bitmap;

import com.king.camera.scan.AnalyzeResult;

public interface Analyzer<T> {
    AnalyzeResult<T> analyze(Bitmap frame);
}
