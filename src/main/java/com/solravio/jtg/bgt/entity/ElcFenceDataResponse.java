/*
 * Describes one point of an electronic fence: its coordinates, coordinate type, order number and
 * flags. getRealLatLng is the only derived value; it turns lat and lng into a Baidu LatLng and
 * routes points tagged with the GAODE type through BaiduMapUtil.convertToCommon.
 */
package com.solravio.jtg.bgt.entity;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;

public class ElcFenceDataResponse {

    private String fenceCoordType;
    private boolean hasAttendInElc;
    private String jid;
    private double lat;
    private double lng;
    /**
     * orderNumber is stored as received; putting points into fence order is left to callers.
     */
    private int orderNumber;
    private String projectJid;

    public String getFenceCoordType() {
        return fenceCoordType;
    }

    public String getJid() {
        return jid;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getProjectJid() {
        return projectJid;
    }

    /**
     * Returns the fence point, converted first when it is stored in GAODE coordinates.
     */
    public LatLng getRealLatLng() {
        // TextUtils.equals accepts null on either side, so an absent fenceCoordType cannot throw
        // here.
        boolean isGaodeCoord = TextUtils.equals(fenceCoordType, BaiduMapUtil.MapProvider.GAODE.getType());
        // A new LatLng is built on every call with latitude first, matching the constructor's
        // order, so swapping the arguments would misplace the point.
        LatLng latLng = new LatLng(lat, lng);
        // Any other type value returns the raw point as is; for example lat 30.0, lng 120.0 with a
        // non-GAODE type gives back LatLng(30.0, 120.0) untouched.
        return isGaodeCoord ? BaiduMapUtil.convertToCommon(latLng) : latLng;
    }

    public boolean isHasAttendInElc() {
        return hasAttendInElc;
    }

    public void setFenceCoordType(String fenceCoordType) {
        this.fenceCoordType = fenceCoordType;
    }

    public void setHasAttendInElc(boolean hasAttendInElc) {
        this.hasAttendInElc = hasAttendInElc;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }
}
