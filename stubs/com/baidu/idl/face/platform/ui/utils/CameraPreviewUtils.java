// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.ui.utils.CameraPreviewUtils (not
// served): picks the supported preview size closest to the screen's shape and area.
package com.baidu.idl.face.platform.ui.utils;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

public class CameraPreviewUtils {
    private CameraPreviewUtils() {
    }

    @SuppressWarnings("deprecation")
    public static Point getBestPreview(Camera.Parameters parameters, Point screen) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size current = parameters.getPreviewSize();
        if (sizes == null || sizes.isEmpty()) {
            return current == null ? new Point(640, 480) : new Point(current.width, current.height);
        }
        int screenLong = Math.max(screen.x, screen.y);
        int screenShort = Math.min(screen.x, screen.y);
        double screenRatio = screenShort == 0 ? 4.0 / 3 : (double) screenLong / screenShort;
        Camera.Size best = sizes.get(0);
        double bestScore = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int l = Math.max(size.width, size.height);
            int s = Math.min(size.width, size.height);
            double score = Math.abs((double) l / s - screenRatio) * 10
                    + Math.abs(l * (double) s - screenLong * (double) screenShort) / Math.max(1.0, screenLong * (double) screenShort);
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        return new Point(best.width, best.height);
    }
}
