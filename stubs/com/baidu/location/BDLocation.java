// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (not served): one location fix.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    /** Baidu's mark for a coordinate that is not known. */
    static final double NO_VALUE = 4.9E-324;

    private int locType = TypeCriteriaException;
    private double latitude = NO_VALUE;
    private double longitude = NO_VALUE;
    private double altitude = NO_VALUE;
    private float radius;
    private float direction = -1;
    private String coorType;
    private String addrStr;
    private String locationId;
    private List<Poi> poiList;

    public BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getRadius() {
        return radius;
    }

    void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public String getCoorType() {
        return coorType;
    }

    void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getLocationID() {
        return locationId;
    }

    void setLocationID(String locationId) {
        this.locationId = locationId;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    void setPoiList(List<Poi> poiList) {
        this.poiList = poiList;
    }

    /** The address parts below are not known without an address server. */
    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getTown() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAdCode() {
        return null;
    }

    public String getLocationDescribe() {
        return addrStr;
    }

    /** The position comes from this machine's setting, not from a mocked GPS, so these find nothing. */
    public int getMockGpsStrategy() {
        return 0;
    }

    public int getMockGpsProbability() {
        return 0;
    }

    public int getMockGnssStrategy() {
        return 0;
    }

    public int getMockGnssProbability() {
        return 0;
    }

    public BDLocation getReallLocation() {
        return null;
    }

    public double getDisToRealLocation() {
        return 0;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", latitude=" + latitude + ", longitude=" + longitude
                + ", radius=" + radius + ", addr=" + addrStr + "}";
    }
}
