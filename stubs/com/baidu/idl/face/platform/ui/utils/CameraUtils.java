// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.ui.utils.CameraUtils (not served).
package com.baidu.idl.face.platform.ui.utils;

import android.hardware.Camera;

public class CameraUtils {
    private CameraUtils() {
    }

    @SuppressWarnings("deprecation")
    public static void releaseCamera(Camera camera) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        } catch (RuntimeException e) {
            // The preview may not have started.
        } finally {
            camera.release();
        }
    }
}
