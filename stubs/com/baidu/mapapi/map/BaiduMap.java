// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap (not served). There are no map tiles:
// the map is a plain background (one colour per map type) on which the overlays, the device's position
// and the info window are drawn in Web-Mercator projection around the map status; taps reach the
// marker, polyline, info-window and map-click listeners.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private MapStatusUpdate pendingFit;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private InfoWindow infoWindow;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolylineClickListener polylineClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private boolean loaded;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        invalidate();
    }

    public void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.remove();
        }
        infoWindow = null;
        invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status, view.getWidth(), view.getHeight());
        pendingFit = view.getWidth() == 0 ? update : null;
        invalidate();
    }

    /**
     * The plain map does not animate: the change is applied at once.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        invalidate();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded && callback != null) {
            view.post(callback::onMapLoaded);
        }
    }

    void invalidate() {
        view.invalidateMap();
    }

    void onSizeChanged(int width, int height) {
        if (pendingFit != null && width > 0) {
            status = pendingFit.apply(status, width, height);
            pendingFit = null;
        }
        if (!loaded && width > 0) {
            loaded = true;
            if (mapLoadedCallback != null) {
                view.post(() -> {
                    if (mapLoadedCallback != null) {
                        mapLoadedCallback.onMapLoaded();
                    }
                });
            }
        }
    }

    void panBy(float dx, float dy, int width, int height) {
        Projection p = new Projection(status, width, height);
        status = new MapStatus(p.fromScreen(width / 2f - dx, height / 2f - dy), status.zoom);
        invalidate();
    }

    private List<Overlay> byZIndex() {
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, Comparator.comparingInt(Overlay::getZIndex));
        return sorted;
    }

    void draw(Canvas canvas, int width, int height) {
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? 0xFF3E5B3A : 0xFFF2EFE9);
        Projection p = new Projection(status, width, height);
        for (Overlay overlay : byZIndex()) {
            overlay.draw(canvas, p);
        }
        if (myLocationEnabled && myLocationData != null) {
            PointF c = p.toScreen(new LatLng(myLocationData.latitude, myLocationData.longitude));
            float r = p.metersToPixels(myLocationData.accuracy, myLocationData.latitude);
            canvas.drawCircle(c.x, c.y, r, p.paint(0x332196F3, 0, true));
            Bitmap icon = myLocationConfiguration == null || myLocationConfiguration.customMarker == null
                    ? null : myLocationConfiguration.customMarker.getBitmap();
            if (icon != null && !icon.isRecycled()) {
                canvas.drawBitmap(icon, c.x - icon.getWidth() / 2f, c.y - icon.getHeight() / 2f, null);
            } else {
                canvas.drawCircle(c.x, c.y, 10, p.paint(0xFF2196F3, 0, true));
            }
        }
        RectF window = infoWindowBounds(p);
        if (window != null) {
            canvas.drawBitmap(infoWindow.bitmap.getBitmap(), window.left, window.top, null);
        }
    }

    private RectF infoWindowBounds(Projection p) {
        if (infoWindow == null || infoWindow.position == null || infoWindow.bitmap == null
                || infoWindow.bitmap.getBitmap() == null || infoWindow.bitmap.getBitmap().isRecycled()) {
            return null;
        }
        Bitmap bitmap = infoWindow.bitmap.getBitmap();
        PointF anchor = p.toScreen(infoWindow.position);
        float bottom = anchor.y - infoWindow.yOffset;
        return new RectF(anchor.x - bitmap.getWidth() / 2f, bottom - bitmap.getHeight(),
                anchor.x + bitmap.getWidth() / 2f, bottom);
    }

    /**
     * A tap at (x, y) in view pixels: the info window, then the top-most marker, then a clickable
     * polyline, else the map itself.
     */
    void onTap(float x, float y, int width, int height) {
        Projection p = new Projection(status, width, height);
        RectF window = infoWindowBounds(p);
        if (window != null && window.contains(x, y)) {
            if (infoWindow.listener != null) {
                infoWindow.listener.onInfoWindowClick();
            }
            return;
        }
        List<Overlay> sorted = byZIndex();
        Collections.reverse(sorted);
        for (Overlay overlay : sorted) {
            if (overlay instanceof Marker && ((Marker) overlay).position != null
                    && ((Marker) overlay).bounds(p).contains(x, y)) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick((Marker) overlay);
                }
                return;
            }
        }
        for (Overlay overlay : sorted) {
            if (overlay instanceof Polyline && ((Polyline) overlay).clickable && ((Polyline) overlay).hit(p, x, y)) {
                if (polylineClickListener != null) {
                    polylineClickListener.onPolylineClick((Polyline) overlay);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(p.fromScreen(x, y));
        }
    }

    /**
     * Web-Mercator projection of the map status onto a view of the given size.
     */
    static final class Projection {
        private static final double TILE = 256;
        private final double worldSize;
        private final double centerX;
        private final double centerY;
        private final int width;
        private final int height;

        Projection(MapStatus status, int width, int height) {
            this.worldSize = TILE * Math.pow(2, status.zoom);
            this.centerX = x(status.target.longitude) * worldSize;
            this.centerY = y(status.target.latitude) * worldSize;
            this.width = width;
            this.height = height;
        }

        private static double x(double longitude) {
            return (longitude + 180) / 360;
        }

        private static double y(double latitude) {
            double lat = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
            return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
        }

        static float zoomToFit(LatLngBounds bounds, int width, int height) {
            double dx = (x(bounds.northeast.longitude) - x(bounds.southwest.longitude)) * TILE;
            double dy = (y(bounds.southwest.latitude) - y(bounds.northeast.latitude)) * TILE;
            double zx = dx > 0 ? Math.log(width / dx) / Math.log(2) : MAX_ZOOM;
            double zy = dy > 0 ? Math.log(height / dy) / Math.log(2) : MAX_ZOOM;
            return (float) Math.min(zx, zy);
        }

        PointF toScreen(LatLng point) {
            return new PointF((float) (x(point.longitude) * worldSize - centerX + width / 2.0),
                    (float) (y(point.latitude) * worldSize - centerY + height / 2.0));
        }

        LatLng fromScreen(float sx, float sy) {
            double wx = (sx - width / 2.0 + centerX) / worldSize;
            double wy = (sy - height / 2.0 + centerY) / worldSize;
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
            return new LatLng(latitude, wx * 360 - 180);
        }

        float metersToPixels(double meters, double latitude) {
            double metersPerPixel = 40075016.686 * Math.cos(Math.toRadians(latitude)) / worldSize;
            return (float) (meters / metersPerPixel);
        }

        Path path(List<LatLng> points, boolean close) {
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF pt = toScreen(points.get(i));
                if (i == 0) {
                    path.moveTo(pt.x, pt.y);
                } else {
                    path.lineTo(pt.x, pt.y);
                }
            }
            if (close) {
                path.close();
            }
            return path;
        }

        Paint paint(int color, float strokeWidth, boolean fill) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            return paint;
        }
    }
}
