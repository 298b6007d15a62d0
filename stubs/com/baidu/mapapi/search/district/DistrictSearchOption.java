// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.district.DistrictSearchOption (not served).
package com.baidu.mapapi.search.district;

public class DistrictSearchOption {
    String cityName;

    public DistrictSearchOption cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public DistrictSearchOption districtName(String districtName) {
        return this;
    }
}
