// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.FaceSDKManager (no public coordinate).
// The SDK works only after its licence (a file in the app's assets, checked against Baidu's licence
// server) is accepted; that check stays in force and always refuses here, so initialize reports
// initFailure on the main thread and the app takes its failure path (FailInfo, retries). Its detection
// and liveness modules find no face and time out (see FaceStrategy).
package com.baidu.idl.face.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {
    public static final int ERROR_LICENSE_FILE_NOT_FOUND = -1;
    public static final int ERROR_LICENSE_REFUSED = -2;

    private static FaceSDKManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public IDetectStrategy getDetectStrategyModule() {
        return new FaceStrategy(faceConfig.getTimeDetectModule());
    }

    public ILivenessStrategy getLivenessStrategyModule(ILivenessViewCallback viewCallback) {
        return new FaceStrategy(faceConfig.getTimeDetectModule());
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        int code;
        String message;
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            code = ERROR_LICENSE_REFUSED;
            message = "license " + licenseId + " refused";
        } catch (IOException e) {
            code = ERROR_LICENSE_FILE_NOT_FOUND;
            message = "license file not found: " + licenseFileName;
        }
        final int errorCode = code;
        final String errorMessage = message;
        main.post(() -> callback.initFailure(errorCode, errorMessage));
    }
}
