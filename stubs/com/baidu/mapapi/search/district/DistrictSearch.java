// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.district.DistrictSearch (not served). There
// is no boundary data on this device, so every search answers RESULT_NOT_FOUND, a case the code handles.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.search.core.SearchHandler;
import com.baidu.mapapi.search.core.SearchResult;

public class DistrictSearch {
    private OnGetDistricSearchResultListener listener;

    private DistrictSearch() {
    }

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        if (option == null || option.cityName == null) {
            return false;
        }
        DistrictResult result = new DistrictResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        SearchHandler.post(() -> {
            if (listener != null) {
                listener.onGetDistrictResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
