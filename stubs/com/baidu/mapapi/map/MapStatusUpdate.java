// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate (not served): a change of centre,
// zoom, or both (fitting a box into the view).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int[] padding;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The status after this change, for a view of the given size in pixels.
     */
    MapStatus apply(MapStatus current, int width, int height) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
        if (bounds != null) {
            newTarget = bounds.getCenter();
            int w = width - padding[0] - padding[2];
            int h = height - padding[1] - padding[3];
            if (w > 0 && h > 0) {
                newZoom = BaiduMap.Projection.zoomToFit(bounds, w, h);
            }
        }
        return new MapStatus(newTarget, Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, newZoom)));
    }
}
