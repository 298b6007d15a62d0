// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.district.DistrictResult (not served).
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {
    public List<List<LatLng>> getPolylines() {
        return null;
    }
}
