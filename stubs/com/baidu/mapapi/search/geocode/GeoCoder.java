// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.GeoCoder (not served). There is no
// address server: a reverse geocode answers the asked coordinates themselves as the address
// ("lat,lng"), given as its street too.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchHandler;

import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.address = String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude);
        result.addressDetail.street = result.address;
        SearchHandler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
