/*
 * Copies a BDLocation's coordinates, accuracy, address parts, first POI and mock-location data
 * into plain fields, mainly so toString can print them in one log line. A null location leaves
 * every field at its default, so errorCode is 0 and the strings are null. The real-location fields
 * are filled only when the SDK supplies a real location behind a mocked one.
 */
package com.solravio.jtg.bgt.helper.location;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;

import java.util.List;

public class LocationInfo {
    /**
     * Holds getLocType, not a separate error value; it stays 0 when no location is given.
     */
    int errorCode = 0;
    String locationId;
    double latitude;
    double realLatitude;
    double longitude;
    double realLongitude;
    /**
     * Read from the real location object, so it stays 0 when there is no mocked fix.
     */
    double disToRealLocation;
    float radius;
    int mockStrategy;
    int mockProbability;
    String addrStr;
    String coorType;
    String province;
    String city;
    String district;
    String street;
    String adCode;
    String town;
    String locationDescribe;
    String poiName;
    String poiAddr;
    BDLocation realLocation;

    public LocationInfo(BDLocation bdLocation) {
        if (bdLocation != null) {
            locationId = bdLocation.getLocationID();
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            radius = bdLocation.getRadius();
            addrStr = bdLocation.getAddrStr();
            coorType = bdLocation.getCoorType();
            errorCode = bdLocation.getLocType();
            province = bdLocation.getProvince();
            city  = bdLocation.getCity();
            district = bdLocation.getDistrict();
            street = bdLocation.getStreet();
            adCode = bdLocation.getAdCode();
            town = bdLocation.getTown();
            locationDescribe = bdLocation.getLocationDescribe();//位置语义化信息
            List<Poi> pois = bdLocation.getPoiList();//POI数据
            // Only the first POI is kept; an empty or null list leaves both POI fields null.
            if (pois != null && !pois.isEmpty()) {
                Poi poi = pois.get(0);
                poiName = poi.getName();
                poiAddr = poi.getAddr();
            }

            // 虚拟定位时的真实位置
            realLocation = bdLocation.getReallLocation();
            // Without a real location, realLatitude and realLongitude stay 0.0, which toString
            // cannot tell apart from an actual zero coordinate.
            if (realLocation != null) {
                disToRealLocation = realLocation.getDisToRealLocation();
                realLatitude = realLocation.getLatitude();
                realLongitude = realLocation.getLongitude();
            }

            mockStrategy = bdLocation.getMockGnssStrategy();
            mockProbability = bdLocation.getMockGnssProbability();// 虚拟定位概率
        }
    }

    @Override
    public String toString() {
        // Embeds line breaks to split the long output across log lines; realLoc is printed through
        // BDLocation's own toString, or as "null".
        return "LocationInfo{" +
                "errorCode=" + errorCode +
                ", locationID='" + locationId + '\'' +
                ", \nlatitude=" + latitude +
                ", realLatitude=" + realLatitude +
                ", longitude=" + longitude +
                ", realLongitude=" + realLongitude +
                ", disToRealLocation=" + disToRealLocation +
                ", radius=" + radius +
                ", \nstrategy=" + mockStrategy +
                ", probability=" + mockProbability +
                ", addrStr='" + addrStr + '\'' +
                ", provice='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", \nstreet='" + street + '\'' +
                ", adcode='" + adCode + '\'' +
                ", town='" + town + '\'' +
                ", locationDescribe='" + locationDescribe + '\'' +
                ", poiName='" + poiName + '\'' +
                ", \npoiAddr='" + poiAddr + '\'' +
                ", coorType='" + coorType + '\'' +
                ", realLoc=" + realLocation +
                '}';
    }
}
