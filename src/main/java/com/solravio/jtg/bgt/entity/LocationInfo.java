/*
 * Takes a snapshot of a BDLocation: the constructor copies coordinates, radius, address parts, the
 * first nearby POI and the values from getMockGpsStrategy and getMockGpsProbability into
 * package-private fields, and toString prints them all on one line. The object does not keep the
 * BDLocation, so later changes to it are not seen.
 */
package com.solravio.jtg.bgt.entity;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;

import java.util.List;

public class LocationInfo {

    double latitude;
    double longitude;
    String addrStr;
    String provice;
    String city;
    String district;
    String street;
    String adcode;
    String town;
    String locationDescribe;
    float radius;
    String poiName;
    String poiAddr;
    int strategy;
    int probability;
    int errorCode;

    /**
     * location must not be null, since its getters are called at once and would throw
     * NullPointerException.
     */
    public LocationInfo(BDLocation location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.radius = location.getRadius();
        this.addrStr = location.getAddrStr();
        // errorCode receives the location type from getLocType, not a separate error value.
        this.errorCode = location.getLocType();
        this.provice = location.getProvince();
        this.city = location.getCity();
        this.district = location.getDistrict();
        this.street = location.getStreet();
        this.adcode = location.getAdCode();
        this.town = location.getTown();
        this.locationDescribe = location.getLocationDescribe();
        List<Poi> poi = location.getPoiList();
        // Only the first POI is used; when the list is null or empty, poiName and poiAddr stay
        // null and toString shows them as 'null'.
        if (poi != null && !poi.isEmpty()) {
            Poi p = poi.get(0);
            this.poiName = p.getName();
            this.poiAddr = p.getAddr();
        }
        this.strategy = location.getMockGpsStrategy();
        this.probability = location.getMockGpsProbability();
    }

    @Override
    public String toString() {
        return "LocationInfo{" +
                "errorCode=" + errorCode +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", radius=" + radius +
                ", strategy=" + strategy +
                ", probability=" + probability +
                ", addrStr='" + addrStr + '\'' +
                ", provice='" + provice + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", street='" + street + '\'' +
                ", adcode='" + adcode + '\'' +
                ", town='" + town + '\'' +
                ", locationDescribe='" + locationDescribe + '\'' +
                ", poiName='" + poiName + '\'' +
                ", poiAddr='" + poiAddr + '\'' +
                '}';
    }
}
