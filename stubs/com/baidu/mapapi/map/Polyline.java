// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polyline (not served): a line through points.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    List<LatLng> points;
    int color;
    int width;
    boolean dottedLine;
    boolean clickable;

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    /**
     * Whether a tap at (x, y) lies within touch distance of the line.
     */
    boolean hit(BaiduMap.Projection projection, float x, float y) {
        for (int i = 1; i < points.size(); i++) {
            PointF a = projection.toScreen(points.get(i - 1));
            PointF b = projection.toScreen(points.get(i));
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float len2 = dx * dx + dy * dy;
            float t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len2));
            float px = a.x + t * dx - x;
            float py = a.y + t * dy - y;
            if (px * px + py * py <= 24 * 24) {
                return true;
            }
        }
        return false;
    }

    @Override
    void draw(Canvas canvas, BaiduMap.Projection projection) {
        if (points == null || points.size() < 2) {
            return;
        }
        Path path = projection.path(points, false);
        Paint paint = projection.paint(color, Math.max(1, width), false);
        if (dottedLine) {
            paint.setPathEffect(new DashPathEffect(new float[]{width * 2f, width * 2f}, 0));
        }
        canvas.drawPath(path, paint);
    }
}
