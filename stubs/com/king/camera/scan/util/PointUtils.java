// Stand-in for com.king.camera.scan.util.PointUtils (camera-scan library, not usable here): maps a point
// of the analysed frame onto a view of another size.
package com.king.camera.scan.util;

import android.graphics.Point;

public class PointUtils {
    private PointUtils() {
    }

    public static Point transform(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new Point(x, y);
        }
        return new Point(x * destWidth / srcWidth, y * destHeight / srcHeight);
    }
}
