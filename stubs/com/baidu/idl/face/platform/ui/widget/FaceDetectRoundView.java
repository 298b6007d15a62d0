// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView (not
// served): the square in the preview where the face is looked for.
package com.baidu.idl.face.platform.ui.widget;

import android.graphics.Rect;

public class FaceDetectRoundView {
    /** The face circle's radius as a part of the screen width. */
    static final float RADIUS_RATIO = 0.33f;

    private FaceDetectRoundView() {
    }

    /**
     * The detection square, in preview pixels, that matches the on-screen face circle.
     */
    public static Rect getPreviewDetectRect(int screenWidth, int previewHeight, int previewWidth) {
        float scale = screenWidth == 0 ? 1f : (float) previewHeight / screenWidth;
        int radius = (int) (screenWidth * RADIUS_RATIO * scale);
        int cx = previewHeight / 2;
        int cy = previewWidth / 2;
        return new Rect(cx - radius, cy - radius, cx + radius, cy + radius);
    }
}
