// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polygon (not served): a filled, outlined area.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Path;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polygon extends Overlay {
    List<LatLng> points;
    Stroke stroke;
    int fillColor;

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    void draw(Canvas canvas, BaiduMap.Projection projection) {
        if (points == null || points.size() < 3) {
            return;
        }
        Path path = projection.path(points, true);
        canvas.drawPath(path, projection.paint(fillColor, 0, true));
        if (stroke != null) {
            canvas.drawPath(path, projection.paint(stroke.color, stroke.strokeWidth, false));
        }
    }
}
