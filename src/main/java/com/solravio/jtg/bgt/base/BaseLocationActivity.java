/*
 * Shows the device's position on a map supplied by a subclass. initViews fetches the MapView and
 * turns on the my-location layer with a custom marker. updateLocation then places the marker and
 * animates the camera to each reported fix. Pause, resume and destroy are forwarded to the
 * MapView, which the map SDK needs in order to manage its rendering.
 */
package com.solravio.jtg.bgt.base;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.bgt.R;

public abstract class BaseLocationActivity extends BaseLocateActivity  {
    private static final String TAG = "BaseLocationViewAct";
    private MapView mapView;
    protected BaiduMap baiduMap;

    /**
     * 获取MapView对象
     *
     * @return mapView对象
     */
    protected abstract MapView getMapView();

    protected void updateLocation(BDLocation locData) {
        // Returns early if initViews has not run yet, if onDestroy has cleared mapView, or if the
        // fix is null.
        if (mapView == null || locData == null) return;
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(locData.getRadius())
                .direction(locData.getDirection())
                .latitude(locData.getLatitude())
                .longitude(locData.getLongitude()).build();
        baiduMap.setMyLocationData(locationData);
        LatLng ll = new LatLng(locData.getLatitude(), locData.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        // Every update re-centres the camera on the fix at street-level zoom 18, even if the user
        // has moved the map.
        builder.target(ll).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void initViews() {
        Log.d(TAG, "initView() called");
        super.initViews();
        mapView = getMapView();
        // Fails at setup, so a subclass that supplies no map is caught here rather than at its
        // first location update.
        if (mapView == null) throw new RuntimeException("mapView不能为空");
        baiduMap = mapView.getMap();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // 修改为自定义marker
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, false,
                BitmapDescriptorFactory.fromResource(R.mipmap.location));
        // NORMAL mode leaves the camera to updateLocation. The false argument turns off the
        // direction indicator, and the marker comes from the location mipmap.
        baiduMap.setMyLocationConfiguration(configuration);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy() called");
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // Cleared so that updateLocation calls arriving after destruction return early.
        mapView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause() called");
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume() called");
        mapView.onResume();
        super.onResume();
    }
}
