/*
 * Static helpers that draw overlays (polylines, markers, circles, polygons) on a BaiduMap, move or
 * zoom its camera, and wrap the SDK's spatial tests and coordinate conversion. Each draw method
 * first checks its inputs and returns null when they fail; otherwise it builds an options object,
 * passes it to addOverlay and casts the result to the concrete overlay type. Most polygon methods
 * are thin wrappers that fill in a PolygonStyle or zero padding and then delegate to drawPolygon
 * or drawStyledPolygonFitPadded. The fitting variants move the map to the points' bounding box
 * before adding the overlay. No state is kept between calls.
 */
package com.solravio.jtg.bgt.utils;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineDottedLineType;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.SpatialRelationUtil;

import java.util.List;

public class BaiduMapUtil {

    /**
     * Holds the same string as the type of MapProvider.BAIDU.
     */
    public static final String PROVIDER = "baidu";

    /**
     * Pairs each provider constant with a lowercase type string, which getType returns.
     */
    public enum MapProvider {
        BAIDU("baidu"),
        GAODE("gaode");

        private String type;

        MapProvider(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Mutable holder for the stroke width, stroke colour and fill colour read by drawPolygon and
     * drawStyledPolygonFitPadded. Java starts every field at 0, so a field left unset is passed to
     * the SDK as 0.
     */
    public static class PolygonStyle {
        public int strokeWidth;
        public int strokeColor;
        public int fillColor;
    }

    /**
     * 绘制地图轨迹
     *
     * @param baiduMap 百度地图对象
     * @param isDash   是否是虚线
     * @param points   点集合
     * @param color    颜色
     */
    public static Polyline drawPolyline(BaiduMap baiduMap, boolean isDash, List<LatLng> points, int color) {
        // Returns null without drawing when the map or list is null, when there are fewer than two
        // points, or when any element is null.
        if (baiduMap == null || points == null || points.isEmpty() ||
                (points.size() < 2) || points.contains(null)) {
            return null;
        }
        // The line width is fixed at 5 for every track; only the colour and the dash style vary.
        PolylineOptions polylineOptions = new PolylineOptions()
                .width(5) // 线宽
                .color(color)
                .points(points);

        if (isDash) {
            polylineOptions.dottedLine(true)
                    .dottedLineType(PolylineDottedLineType.DOTTED_LINE_SQUARE);
        }
        // Only dashed lines are made clickable, so solid tracks do not raise polyline click
        // events.
        polylineOptions.clickable(isDash);

        // The cast relies on addOverlay returning the overlay type that matches the options passed
        // in; the same pattern is used in every draw method below.
        return (Polyline) baiduMap.addOverlay(polylineOptions);
    }

    /**
     * @param baiduMap   百度地图对象
     * @param point      点
     * @param descriptor 图标
     */
    public static Marker addMarker(BaiduMap baiduMap, LatLng point, BitmapDescriptor descriptor) {
        if (baiduMap == null || point == null || descriptor == null) {
            return null;
        }

        // The marker cannot be dragged and uses a fixed zIndex of 9, which sets its stacking order
        // against other overlays.
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(point)
                .draggable(false)
                .icon(descriptor)
                .perspective(true)
                .zIndex(9);

        return (Marker) baiduMap.addOverlay(overlayOptions);
    }

    /**
     * @param baiduMap 百度地图对象
     * @param point    圆心
     * @param radius   半径，小于0时取50
     */
    public static Circle addSafeCircle(BaiduMap baiduMap, LatLng point, int radius) {
        if (baiduMap == null || point == null) {
            return null;
        }

        // Only a negative radius is replaced. For example, -1 becomes 50, while 0 passes through
        // and gives a zero-size circle.
        radius = radius < 0 ? 50 : radius;
        // Uses a solid stroke of width 2 with the same colour pair as drawGreenPolygon, so both
        // overlays look alike.
        Stroke stroke = new Stroke(2, Color.parseColor("#FF46CB72"));
        CircleOptions circleOptions = new CircleOptions()
                .fillColor(Color.parseColor("#66CAE5CF"))
                .center(point)
                .stroke(stroke)
                .radius(radius);
        return (Circle) baiduMap.addOverlay(circleOptions);
    }

    /**
     * @param baiduMap 百度地图对象
     * @param point    圆心
     * @param radius   半径，小于0时取50
     */
    public static Circle addDangerCircle(BaiduMap baiduMap, LatLng point, int radius) {
        if (baiduMap == null || point == null) {
            return null;
        }

        radius = radius < 0 ? 50 : radius;
        // Differs from addSafeCircle in its stroke, which is thicker (width 5) and dotted, and in
        // its colours. The radius rule is the same.
        Stroke stroke = new Stroke(5, Color.parseColor("#FFF52424"));
        CircleOptions circleOptions = new CircleOptions()
                .fillColor(Color.parseColor("#66E8CE80"))
                .dottedStroke(true)
                .center(point)
                .stroke(stroke)
                .radius(radius);
        return (Circle) baiduMap.addOverlay(circleOptions);
    }

    /**
     * These style values also appear in drawDefaultPolygonFitPadded; change both together to keep
     * the two looking the same.
     */
    public static Polygon drawDefaultPolygon(BaiduMap baiduMap, List<LatLng> latlngs) {
        PolygonStyle polygonStyle = new PolygonStyle();
        polygonStyle.strokeWidth = 3;
        polygonStyle.strokeColor = 0x652E95DF;
        polygonStyle.fillColor = 0x152E95DF;
        return drawPolygon(baiduMap, latlngs, polygonStyle);
    }

    public static Polygon drawPolygon(BaiduMap baiduMap, List<LatLng> latlngs, PolygonStyle polygonStyle) {
        // A polygon needs at least three vertices; any smaller list, or any null argument, returns
        // null.
        if (baiduMap == null || latlngs == null || latlngs.size() < 3 || polygonStyle == null) {
            return null;
        }
        OverlayOptions overlayOptions = new PolygonOptions()
                .points(latlngs)
                .stroke(new Stroke(polygonStyle.strokeWidth, polygonStyle.strokeColor))
                .fillColor(polygonStyle.fillColor);

        return (Polygon) baiduMap.addOverlay(overlayOptions);
    }

    /**
     * 绘制醒目的多边形
     */
    public static Polygon drawHighlightPolygon(BaiduMap baiduMap, List<LatLng> latlngs) {
        if (baiduMap == null || latlngs == null || latlngs.size() < 3) {
            return null;
        }

        // The fixed stroke and fill used here also appear in drawPolygonFitBoundsPadded.
        OverlayOptions overlayOptions = new PolygonOptions()
                .points(latlngs)
                .stroke(new Stroke(3, 0xFFF84A4A))
                .fillColor(0x33F84A4A);

        return (Polygon) baiduMap.addOverlay(overlayOptions);
    }

    /**
     * 绘制多边形区域，并缩放地图至该区域
     */
    public static Polygon drawPolygonFitBounds(BaiduMap baiduMap, List<LatLng> latlngs) {
        // Passes zero padding on all four sides, so the polygon's bounding box fills the map view.
        return drawPolygonFitBoundsPadded(baiduMap, latlngs, 0, 0, 0, 0);
    }

    public static Polygon drawPolygonFitBoundsPadded(BaiduMap baiduMap, List<LatLng> latlngs,
                                                      int left, int top, int right, int bottom) {
        if (baiduMap == null || latlngs == null || latlngs.size() < 3) {
            return null;
        }

        OverlayOptions overlayOptions = new PolygonOptions()
                .points(latlngs)
                .stroke(new Stroke(3, 0xFFF84A4A))
                .fillColor(0x33F84A4A);

        // Builds the bounding box of all vertices. The four padding values go to newLatLngBounds
        // as left, top, right and bottom insets.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latlngs);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLngBounds(builder.build(), left, top, right, bottom);

        // The camera is moved before the overlay is added. These are two separate calls, so the
        // map is already framed on the bounds when the polygon appears.
        baiduMap.setMapStatus(mapStatusUpdate);

        return (Polygon) baiduMap.addOverlay(overlayOptions);
    }

    public static Polygon drawDefaultPolygonFit(BaiduMap baiduMap, List<LatLng> latlngs) {
        return drawDefaultPolygonFitPadded(baiduMap, latlngs, 0, 0, 0, 0);
    }

    public static Polygon drawDefaultPolygonFitPadded(BaiduMap baiduMap, List<LatLng> latlngs,
                                                       int left, int top, int right, int bottom) {
        PolygonStyle polygonStyle = new PolygonStyle();
        polygonStyle.strokeWidth = 3;
        polygonStyle.strokeColor = 0x652E95DF;
        polygonStyle.fillColor = 0x152E95DF;
        return drawStyledPolygonFitPadded(baiduMap, latlngs, polygonStyle, left, top, right, bottom);
    }

    /**
     * 绘制多边形区域，并缩放地图至该区域
     */
    public static Polygon drawStyledPolygonFitPadded(BaiduMap baiduMap, List<LatLng> latlngs, PolygonStyle polygonStyle,
                                                     int left, int top, int right, int bottom) {
        // Same input checks as drawPolygon, done before the camera is touched, so rejected input
        // leaves the map where it was.
        if (baiduMap == null || latlngs == null || latlngs.size() < 3 || polygonStyle == null) {
            return null;
        }

        OverlayOptions overlayOptions = new PolygonOptions()
                .points(latlngs)
                .stroke(new Stroke(polygonStyle.strokeWidth, polygonStyle.strokeColor))
                .fillColor(polygonStyle.fillColor);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latlngs);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLngBounds(builder.build(), left, top, right, bottom);

        baiduMap.setMapStatus(mapStatusUpdate);

        return (Polygon) baiduMap.addOverlay(overlayOptions);
    }

    public static Polygon drawGreenPolygon(BaiduMap baiduMap, List<LatLng> latlngs) {
        PolygonStyle polygonStyle = new PolygonStyle();
        polygonStyle.strokeWidth = 2;
        // Same stroke and fill colours as addSafeCircle.
        polygonStyle.strokeColor = Color.parseColor("#FF46CB72");
        polygonStyle.fillColor = Color.parseColor("#66CAE5CF");
        return drawPolygon(baiduMap, latlngs, polygonStyle);
    }

    /**
     * 绘制绿色轮廓的区域，并缩放地图至该区域
     */
    public static Polygon drawGreenPolygonFitPadded(BaiduMap baiduMap, List<LatLng> latlngs,
                                                    int left, int top, int right, int bottom) {
        PolygonStyle polygonStyle = new PolygonStyle();
        polygonStyle.strokeWidth = 2;
        polygonStyle.strokeColor = Color.parseColor("#FF46CB72");
        polygonStyle.fillColor = Color.parseColor("#66CAE5CF");
        return drawStyledPolygonFitPadded(baiduMap, latlngs, polygonStyle, left, top, right, bottom);
    }

    /**
     * 移动中心点
     *
     * @param baiduMap 百度地图对象
     * @param point    点
     */
    public static void moveToPoint(BaiduMap baiduMap, LatLng point) {
        // Callers must pass a non-null map, because unlike the draw methods there is no check
        // here. Only the centre point is given to the update.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLng(point);
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * 计算点集合的中心点坐标
     *
     * @param points 点集合
     */
    private static LatLng centerOfPoints(List<LatLng> points) {
        // Returns the arithmetic mean of the latitudes and of the longitudes, with null for a null
        // or empty list. For example, (30, 120) and (32, 122) give (31, 121). Despite their names,
        // totalX sums latitudes and totalY sums longitudes.
        if (points == null || points.isEmpty()) {
            return null;
        }

        double totalX = 0d;
        double totalY = 0d;

        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            totalX += point.latitude;
            totalY += point.longitude;
        }

        double centerX = totalX / points.size();
        double centerY = totalY / points.size();

        return new LatLng(centerX, centerY);
    }

    /**
     * 判断某点是否在圆形范围内
     *
     * @param center 圆心
     * @param radius 半径
     * @param point  点
     */
    public static boolean isPointInCircle(LatLng center, int radius, LatLng point) {
        // Delegates directly to the SDK's SpatialRelationUtil with no checks of its own.
        return SpatialRelationUtil.isCircleContainsPoint(center, radius, point);
    }

    /**
     * 判断某点是否在多边形范围内
     *
     * @param polygon 多边形
     * @param point   点
     */
    public static boolean isPointInPolygon(List<LatLng> polygon, LatLng point) {
        // Delegates directly to the SDK's SpatialRelationUtil with no checks of its own.
        return SpatialRelationUtil.isPolygonContainsPoint(polygon, point);
    }

    /**
     * 将国测局坐标(COMMON)转换为百度地图坐标
     *
     * @param location 国测局坐标
     * @return 百度地图坐标
     */
    public static LatLng convertToCommon(LatLng location) {
        // Treats the input as a COMMON coordinate and converts it into the converter's output
        // system. A new converter is created on each call, so nothing is shared between calls.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(location);
        return converter.convert();
    }

    /**
     * 设置地图的缩放倍数
     *
     * @param baiduMap 百度地图对象
     * @param zoomFloat 缩放倍数
     */
    public static void setZoomLevel(BaiduMap baiduMap, float zoomFloat) {
        if (baiduMap == null) {
            return;
        }

        // Only the zoom is set on the builder before the resulting status is applied.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(zoomFloat);

        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /** Same as drawPolyline. */
    public static Polyline addPolyline(BaiduMap baiduMap, boolean isDash, List<LatLng> points, int color) {
        return drawPolyline(baiduMap, isDash, points, color);
    }
}
