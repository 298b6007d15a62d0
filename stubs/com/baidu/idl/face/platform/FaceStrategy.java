// Part of the Baidu face SDK stand-in (not served): the detection and liveness module. Finding a face
// needs the SDK's licensed engine, which the stand-in refuses, so no frame ever yields a face; once the
// configured detection time has passed since the first frame, the module reports
// DetectRemindCodeTimeout, as the SDK does when no face is found in time.
package com.baidu.idl.face.platform;

import android.graphics.Rect;
import android.os.SystemClock;

import java.util.List;

class FaceStrategy implements IDetectStrategy, ILivenessStrategy {
    private final long timeoutMs;
    private IDetectStrategyCallback detectCallback;
    private ILivenessStrategyCallback livenessCallback;
    private long firstFrameAt = -1;
    private boolean done;

    FaceStrategy(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void setPreviewDegree(int degree) {
    }

    @Override
    public void setDetectStrategySoundEnable(boolean enable) {
    }

    @Override
    public void setLivenessStrategySoundEnable(boolean enable) {
    }

    @Override
    public void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback) {
        detectCallback = callback;
    }

    @Override
    public void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessTypes, Rect previewRect, Rect detectRect,
                                          ILivenessStrategyCallback callback) {
        livenessCallback = callback;
    }

    @Override
    public void detectStrategy(byte[] frame) {
        onFrame();
    }

    @Override
    public void livenessStrategy(byte[] frame) {
        onFrame();
    }

    private void onFrame() {
        long now = SystemClock.elapsedRealtime();
        if (firstFrameAt < 0) {
            firstFrameAt = now;
        }
        if (done || now - firstFrameAt < timeoutMs) {
            return;
        }
        done = true;
        String message = "no face found in time";
        if (detectCallback != null) {
            detectCallback.onDetectCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, message, null, null);
        }
        if (livenessCallback != null) {
            livenessCallback.onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, message, null, null, 0);
        }
    }

    @Override
    public void reset() {
        firstFrameAt = -1;
        done = false;
    }
}
