/*
 * Lets the user pick a project location on a map and returns its address and coordinates. A map
 * tap or POI tap sets selectedLatLng, draws a single marker and starts a reverse geocode whose
 * callback later fills address. When the map loads it asks for the device location, and a location
 * result presets both values, so the user can confirm without tapping. If a region and a district
 * are given, a district search outlines that area and fits the camera to it. The chosen map type
 * is saved in MmkvStore and restored on the next visit.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseLocationActivity;
import com.solravio.jtg.bgt.helper.MmkvStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 选择现场位置
 */
public class SelectPositionActivity extends BaseLocationActivity implements OnGetDistricSearchResultListener {
    private static final String TAG = "SelectPositionActivity";

    /**
     * These fields are filled by the generated view binding.
     */
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;

    private GeoCoder geoCoder;
    /**
     * One option object is reused, and each marker update overwrites its location.
     */
    private ReverseGeoCodeOption reverseGeoCodeOption;

    private DistrictSearch districtSearch;
    /**
     * Stays null until a map tap, a POI tap or a location result.
     */
    private com.baidu.mapapi.model.LatLng selectedLatLng;
    /**
     * Filled asynchronously by the reverse geocode callback or from a location result, so it can
     * lag behind selectedLatLng.
     */
    private String address;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_position;
    }

    @Override
    protected MapView getMapView() {
        return mMapView;
    }

    @Override
    protected void initData() {
        // The "province" extra is used as the city name of the district search.
        String city = getIntent().getStringExtra("province");
        String district = getIntent().getStringExtra("district");
        Log.d(TAG, "onLocation() called with: city = [" + city + "]district:" + district);
        // Without both names no outline is drawn and the map keeps its default view.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
            return;
        }
        // The loading state ends in onGetDistrictResult on failure or in drawPolylines on
        // completion.
        showLoading();
        // districtSearch is created in initViews, so this relies on initViews having run first.
        districtSearch.searchDistrict(new DistrictSearchOption()
                .cityName(city).districtName(district));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Falls back to 1 when nothing is stored; onViewClicked stores 1 for normal and 2 for
        // satellite, and the stored value goes straight to setMapType.
        int mapType = (int) MmkvStore.getInstance(this).get(
                MmkvStore.StorageType.MAP_TYPE, SelectPositionActivity.class.getSimpleName(), 1);
        baiduMap.setMapType(mapType);
        mTitle.setText("选择项目位置");
        mSubtitle.setText("确定");
        mSubtitle.setTextColor(ContextCompat.getColor(activity, R.color.theme_color));
        mSubtitle.setVisibility(View.VISIBLE);
        //创建地址编码检索实例
        geoCoder = GeoCoder.newInstance();
        reverseGeoCodeOption = new ReverseGeoCodeOption();
        // Must follow the GeoCoder creation, because the listeners are registered on geoCoder.
        setupListeners();

        districtSearch = DistrictSearch.newInstance();
        districtSearch.setOnDistrictSearchListener(this);


    }

    private void setupListeners() {
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(com.baidu.mapapi.model.LatLng latLng) {
                selectedLatLng = latLng;
                updateMarker();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // A tap on a POI is handled like a plain tap, using the POI's own position.
                selectedLatLng = mapPoi.getPosition();

                updateMarker();

            }
        });

        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // Only reverse geocoding is used, so forward results are ignored.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                address = reverseGeoCodeResult.getAddress();
            }
        });
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                // Asks the base class for the device location once the map is ready to draw it.
                locate(true);

            }
        });
    }

    private void updateMarker() {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.mipmap.dwp);
        MarkerOptions locationOption = new MarkerOptions()
                .position(selectedLatLng).icon(bitmapDescriptor);
        // Clearing all overlays removes the previous marker and also any district outline.
        baiduMap.clear();
        baiduMap.addOverlay(locationOption);
        reverseGeoCodeOption.location(selectedLatLng);
        // The reverse geocode is asynchronous, so the address logged just below is still the one
        // from the previous selection.
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        Log.d(TAG, "updateMapState() called:" +
                "经度，" + selectedLatLng.longitude +
                "纬度，" + selectedLatLng.latitude +
                "详细位置，" + address);
    }

    @Override
    protected String getPermissionRationale() {
        return "为了帮助您快捷设置项目所在地，请开启精确位置权限";
    }

    /**
     * The city argument is stored under the "district" key, which initData reads.
     */
    public static void start(Activity activity, String province, String city, int requestCode) {
        Intent intent = new Intent(activity, SelectPositionActivity.class);
        intent.putExtra("province", province);
        intent.putExtra("district", city);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        // Clears the map before drawing, whether or not the search worked.
        baiduMap.clear();
        // On a failed or missing result, loading is dismissed here, since drawPolylines will not
        // run.
        if (districtResult == null || districtResult.error != SearchResult.ERRORNO.NO_ERROR) {
            dismissLoading();
            return;
        }
        List<List<com.baidu.mapapi.model.LatLng>> lists = districtResult.getPolylines();
        if (lists == null) {
            dismissLoading();
            return;
        }
        drawPolylines(lists);
    }

    /**
     * A location result sets both address and coordinates, so a confirm without any tap returns
     * the device location.
     */
    @Override
    protected void onLocationResult(BDLocation location) {
        if (location == null) {
            return;
        }
        updateLocation(location);
        address = location.getAddrStr();
        selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    }

    private void drawPolylines(List<List<com.baidu.mapapi.model.LatLng>> lists) {
        // Emits the outline list once, moving to the main thread before any overlay is added.
        Observable.just(lists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<List<com.baidu.mapapi.model.LatLng>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base class so the subscription can be disposed with
                        // the screen.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(List<List<com.baidu.mapapi.model.LatLng>> list) {
                        Log.d(TAG, "onNext() called with: lists = [" + Thread.currentThread().getName() + "]");
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();

                        // Iterates the captured lists, which is the same object as the emitted
                        // list.
                        for (List<com.baidu.mapapi.model.LatLng> points : lists) {
                            //添加地图覆盖物
                            int strokeColor = 0xFF108EE9;

                            // Each outline is drawn twice, as a dotted line and as a filled
                            // polygon with a stroke.
                            PolylineOptions polylineOptions = new PolylineOptions().width(5)
                                    .points(points).dottedLine(true)
                                    .color(strokeColor);
                            baiduMap.addOverlay(polylineOptions);

                            PolygonOptions polygonOptions = new PolygonOptions().points(points)
                                    .stroke(new Stroke(3, strokeColor)).fillColor(0x332E95DF);
                            baiduMap.addOverlay(polygonOptions);

                            // Every outline point widens the bounds, so the camera fits all
                            // outlines together.
                            for (LatLng point : points) {
                                builder.include(point);
                            }
                        }

                        LatLngBounds bounds = builder.build();
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading ends only after the overlays are drawn and the camera is moved.
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.back, R.id.subtitle, R.id.normal_locate, R.id.satellite_locate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                returnResult();
                break;
            case R.id.normal_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                // The stored number is the value initViews reads back for setMapType on the next
                // visit.
                MmkvStore.getInstance(this).put(MmkvStore.StorageType.MAP_TYPE, SelectPositionActivity.class.getSimpleName(), 1);
                break;
            case R.id.satellite_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                MmkvStore.getInstance(this).put(MmkvStore.StorageType.MAP_TYPE, SelectPositionActivity.class.getSimpleName(), 2);
                break;
        }
    }

    private void returnResult() {
        Log.d(TAG, "onViewClicked() called with: view = [" + address + "]");
        Intent intent = new Intent();
        // An unknown address is sent as an empty string, never null.
        intent.putExtra("address", TextUtils.isEmpty(address) ? "" : address);
        // The coordinate extras are absent when nothing was picked or located, so the receiver
        // must check that they are there.
        if (selectedLatLng != null) {
            intent.putExtra("addressLat", selectedLatLng.latitude);
            intent.putExtra("addressLng", selectedLatLng.longitude);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both search instances are made in initViews; destroying them releases their listeners.
        geoCoder.destroy();
        districtSearch.destroy();
        // The base class is destroyed only after the search instances that belong to this screen.
        super.onDestroy();
    }
}
