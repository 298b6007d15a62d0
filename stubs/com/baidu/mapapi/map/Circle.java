// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Circle (not served): a circle of a radius in
// metres around a centre.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public class Circle extends Overlay {
    LatLng center;
    int radius;
    int fillColor;
    Stroke stroke;
    boolean dottedStroke;

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        changed();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        changed();
    }

    @Override
    void draw(Canvas canvas, BaiduMap.Projection projection) {
        if (center == null) {
            return;
        }
        PointF c = projection.toScreen(center);
        float r = projection.metersToPixels(radius, center.latitude);
        canvas.drawCircle(c.x, c.y, r, projection.paint(fillColor, 0, true));
        if (stroke != null) {
            Paint paint = projection.paint(stroke.color, stroke.strokeWidth, false);
            if (dottedStroke) {
                paint.setPathEffect(new DashPathEffect(new float[]{stroke.strokeWidth * 3f, stroke.strokeWidth * 2f}, 0));
            }
            canvas.drawCircle(c.x, c.y, r, paint);
        }
    }
}
