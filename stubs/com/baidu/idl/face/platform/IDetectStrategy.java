// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.IDetectStrategy (not served): face
// detection over preview frames.
package com.baidu.idl.face.platform;

import android.graphics.Rect;

public interface IDetectStrategy {
    void setPreviewDegree(int degree);

    void setDetectStrategySoundEnable(boolean enable);

    void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback);

    void detectStrategy(byte[] frame);

    void reset();
}
