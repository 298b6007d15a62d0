package facedetect;

import android.graphics.Rect;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.IDetectStrategy;
import com.baidu.idl.face.platform.IDetectStrategyCallback;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.List;

/**
 * Runs the face SDK's detection module, or its liveness module in liveness mode, over the camera's
 * preview frames for AbstractFaceScanActivity.
 */
public class FaceDetectHelper {
    private final boolean livenessMode;
    private IDetectStrategy detectStrategy;
    private ILivenessStrategy livenessStrategy;

    public FaceDetectHelper(boolean livenessMode, ILivenessViewCallback viewCallback) {
        this.livenessMode = livenessMode;
        if (livenessMode) {
            livenessStrategy = FaceSDKManager.getInstance().getLivenessStrategyModule(viewCallback);
        } else {
            detectStrategy = FaceSDKManager.getInstance().getDetectStrategyModule();
        }
    }

    public boolean isLivenessMode() {
        return livenessMode;
    }

    public void setPreviewDegree(int degree) {
        if (livenessMode) {
            livenessStrategy.setPreviewDegree(degree);
        } else {
            detectStrategy.setPreviewDegree(degree);
        }
    }

    public void setSoundEnable(boolean enable) {
        if (livenessMode) {
            livenessStrategy.setLivenessStrategySoundEnable(enable);
        } else {
            detectStrategy.setDetectStrategySoundEnable(enable);
        }
    }

    /**
     * The detect callback is used in detect mode, the action list and liveness callback in liveness
     * mode.
     */
    public void setupStrategy(Rect previewRect, Rect detectRect, IDetectStrategyCallback detectCallback,
                              List<LivenessTypeEnum> livenessTypes, ILivenessStrategyCallback livenessCallback) {
        if (livenessMode) {
            livenessStrategy.setLivenessStrategyConfig(livenessTypes, previewRect, detectRect, livenessCallback);
        } else {
            detectStrategy.setDetectStrategyConfig(previewRect, detectRect, detectCallback);
        }
    }

    public void processFrame(byte[] frame) {
        if (livenessMode) {
            livenessStrategy.livenessStrategy(frame);
        } else {
            detectStrategy.detectStrategy(frame);
        }
    }

    public void reset() {
        if (livenessMode) {
            livenessStrategy.reset();
        } else {
            detectStrategy.reset();
        }
    }
}
