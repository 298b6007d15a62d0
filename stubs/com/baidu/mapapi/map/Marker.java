// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker (not served): an icon at a position,
// anchored at its bottom centre.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    RectF bounds(BaiduMap.Projection projection) {
        PointF p = projection.toScreen(position);
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        float w = bitmap == null ? 20 : bitmap.getWidth();
        float h = bitmap == null ? 20 : bitmap.getHeight();
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    @Override
    void draw(Canvas canvas, BaiduMap.Projection projection) {
        if (position == null) {
            return;
        }
        RectF r = bounds(projection);
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, r.left, r.top, null);
        } else {
            canvas.drawOval(r, projection.paint(0xFFE53935, 0, true));
        }
    }
}
