// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiSearch (not served). There is no
// place server: the page asked answers the query itself as the one place found (at the search centre
// for a nearby search, at this machine's position, the "bgt.location" setting, for a city search);
// empty queries find nothing.
package com.baidu.mapapi.search.poi;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchHandler;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.city == null) {
            return false;
        }
        answer(option.keyword, option.city, devicePosition(), option.pageNum);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        answer(option.keyword, "", option.location, option.pageNum);
        return true;
    }

    private void answer(String keyword, String address, LatLng location, int pageNum) {
        PoiResult result = new PoiResult();
        if (TextUtils.isEmpty(keyword)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo place = new PoiInfo();
            place.name = keyword;
            place.address = address;
            place.location = location;
            result.allPoi = Collections.singletonList(place);
        }
        SearchHandler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }

    /** The position the location setting gives ("lat,lng[,address]"), else none. */
    private static LatLng devicePosition() {
        String[] parts = System.getProperty("bgt.location", "").split(",");
        try {
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void destroy() {
        listener = null;
    }
}
