// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.district.OnGetDistricSearchResultListener
// (not served).
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
