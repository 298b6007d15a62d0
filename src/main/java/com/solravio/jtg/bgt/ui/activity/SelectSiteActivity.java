/*
 * Lets the user pick a site on a map and hands its coordinates and address back to the caller.
 * initViews creates the location client, map, POI search and reverse geocoder, and initData then
 * either centres on the coordinates passed in or, when GPS is on, asks for location permission so
 * a fix can start. Map taps, chosen search results and location fixes all write the shared
 * selectedLatLng and selectedAddress. A reverse geocode started after a tap or pick can later
 * replace the address asynchronously. The confirm button returns both fields through setResult.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.hjq.shape.view.ShapeEditText;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.LocationOptions;
import com.solravio.jtg.bgt.entity.PoiSearchResultListener;
import com.solravio.jtg.bgt.entity.WrapAddrBean;
import com.solravio.jtg.bgt.helper.GpsHelper;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.popup.AssociateAddrPopupWindow;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import cn.calririo.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectSiteActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.subtitle)
    TextView subTitle;
    @BindView(R.id.et_addr)
    ShapeEditText mEtAddr;
    @BindView(R.id.project)
    ProjectTextView mProject;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Stays null if construction in initLocationClient throws, which is why start and stop are
     * guarded.
     */
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    /**
     * Last chosen point. Null, or both coordinates zero, counts as nothing chosen when confirming.
     */
    private LatLng selectedLatLng;
    private PoiSearch poiSearch;
    /**
     * Written by a location fix, a POI pick or the reverse geocode callback, so whichever of them
     * finishes last decides the returned address.
     */
    private String selectedAddress;
    private GeoCoder geoCoder;
    private boolean locateRequested;
    /**
     * Request code for the system GPS settings screen, matched in onActivityResult so the GPS
     * check runs again on return.
     */
    private static final int REQUEST_GPS = 2;


    private static final String TAG = "ModifyProjectAddrActivi";

    /**
     * Builds the client with the shared options and the inner listener but does not start it; only
     * a granted permission request starts it. Any exception is printed and swallowed, leaving the
     * client null.
     */
    private void initLocationClient() {
        try {
            locationClient = new LocationClient(getApplicationContext());
            LocationClientOption locationOption = LocationOptions.createLocationOption();
            SelectSiteLocationListener locationListener = new SelectSiteLocationListener();
            locationClient.registerLocationListener(locationListener);
            locationClient.setLocOption(locationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap = mMapView.getMap();
        // The map type is restored from MMKV under this class's simple name, defaulting to normal.
        // The map-type buttons write the same key, so the user's choice carries over to the next
        // visit.
        int mapType = (int) MmkvStore.getInstance(this).getValue(MmkvStore.StorageType.MAP_TYPE, SelectSiteActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMapType(mapType);
        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);
        mMapView.showScaleControl(false);
        // Zoom is fixed at 18 before any point is centred, so later moves keep this scale.
        BaiduMapUtil.setZoomLevel(baiduMap, 18F);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // The own-position layer uses NORMAL mode with the location icon; the camera is moved
        // explicitly by moveToPoint in the listener instead.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory.fromResource(R.mipmap.location));
        baiduMap.setMyLocationConfiguration(configuration);
        // Plain taps and taps on a map POI both go through moveToLocation, so either one replaces
        // the marker, the selection and, once geocoded, the address.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                moveToLocation(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                moveToLocation(mapPoi.getPosition());
            }
        });
    }

    /**
     * Answers searchPoi: each PoiInfo is wrapped and shown in a popup anchored to the address
     * field. The popup still opens, with an empty list, when the search finds nothing.
     */
    private void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult == null) {
                    return;
                }
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                List<WrapAddrBean> wrapAddrBeans = new ArrayList<>();
                if (ListUtil.isNotEmpty(allPoi)) {
                    for (PoiInfo poiInfo : allPoi) {
                        wrapAddrBeans.add(new WrapAddrBean(poiInfo));
                    }
                }
                dismissLoading();
                new AssociateAddrPopupWindow.Builder(activity)
                        .setAddrs(wrapAddrBeans)
                        .setListener(new AssociateAddrPopupWindow.OnAddrClickListener() {
                            @Override
                            public void onAddrClick(AssociateAddrPopupWindow.Builder builder, WrapAddrBean wrapAddrBean) {
                                // A POI with no coordinates cannot be placed on the map, so a
                                // toast is shown and the popup stays open for another choice.
                                if (wrapAddrBean.mPoiInfo.getLocation() == null) {
                                    showToast("该地址经纬度获取失败");
                                    return;
                                }
                                builder.dismiss();
                                selectPoi(wrapAddrBean);
                            }
                        })
                        .show(mEtAddr);
            }
        });

    }

    /**
     * Only reverse geocoding is used, so the forward callback is empty. A failed or null result
     * leaves selectedAddress unchanged.
     */
    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    selectedAddress = reverseGeoCodeResult.getAddress();
                }
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
    }

    /**
     * @param projectName 项目名称
     * @param latLng      项目坐标
     */
    public static void launch(Activity activity, String projectName, LatLng latLng, String from, int requestCode) {
        // The extras "projectName" and "latLng" are read in initViews and initData. The result
        // returns under "latlng" in lower case, a different key.
        Intent intent = new Intent(activity, SelectSiteActivity.class);
        intent.putExtra("projectName", projectName);
        intent.putExtra("latLng", latLng);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_site;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Seeding the selection from the extra means confirming without touching the map returns
        // the caller's own point.
        selectedLatLng = getIntent().getParcelableExtra("latLng");
        mTitle.setText("选择位置");
        mProject.setText(getIntent().getStringExtra("projectName"));
        subTitle.setText("确定");
        subTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        subTitle.setVisibility(View.VISIBLE);
        // The four helpers only create objects and listeners. Nothing moves or locates until
        // initData runs.
        initLocationClient();
        initMap();
        initPoiSearch();
        initGeoCoder();
    }

    @Override
    protected void initData() {
        // A missing point, or one with either coordinate zero, counts as no location. For example
        // (30.5, 0) goes down the locate path. The permission request only happens when GPS is on;
        // otherwise checkGpsEnabled shows its dialog and no fix is started.
        LatLng initialLatLng = getIntent().getParcelableExtra("latLng");
        if (initialLatLng == null || (initialLatLng.latitude == 0 || initialLatLng.longitude == 0)) {
            if (checkGpsEnabled()) {
                requestLocationPermission();
            }
        } else {
            moveToLocation(initialLatLng);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen repeats the GPS check, so the dialog appears again if
        // GPS is still off. The returned value is not used here.
        if (requestCode == REQUEST_GPS || requestCode == 0x401) {
            checkGpsEnabled();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy() called");
        // The location layer is turned off before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        if (locationClient != null) {
            locationClient.stop();
        }
        mMapView.onDestroy();
        // Nulling the map view makes the location listener drop any fix that arrives after
        // destruction.
        mMapView = null;
        poiSearch.destroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        Log.d(TAG, "onPause() called");
        // The map view needs the activity's pause and resume passed on to it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume() called");
        mMapView.onResume();
        super.onResume();
    }

    @OnClick({R.id.back, R.id.search, R.id.subtitle, R.id.normal_locate, R.id.satellite_locate, R.id.locate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                // Unlike initData, confirming rejects a point only when both coordinates are zero.
                // (0, 116.4) is accepted here.
                if (selectedLatLng == null || (selectedLatLng.latitude == 0 && selectedLatLng.longitude == 0)) {
                    showToast("请选择发布位置");
                    return;
                }
                Intent data = new Intent();
                // The result keys are "latlng" and "address". The address can be null if no fix,
                // pick or successful geocode has happened yet.
                data.putExtra("latlng", selectedLatLng);
                data.putExtra("address", selectedAddress);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.search:
                String reference = StringUtils.getText(mEtAddr);
                if (TextUtils.isEmpty(reference)) {
                    showToast("请输入地址");
                    return;
                }
                searchPoi(reference);
                break;
            // Both map-type buttons switch the live map and save the type under the key that
            // initMap reads back.
            case R.id.normal_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                MmkvStore.getInstance(this).putValue(MmkvStore.StorageType.MAP_TYPE, SelectSiteActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
                break;
            case R.id.satellite_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                MmkvStore.getInstance(this).putValue(MmkvStore.StorageType.MAP_TYPE, SelectSiteActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.locate:
                locateRequested = true;
                // Locating again repeats the permission request. A full grant clears the map and
                // the selection before the client starts.
                requestLocationPermission();
                break;
        }
    }

    private void requestLocationPermission() {

        // Asks for coarse and fine location together, with a rationale message. The map is only
        // reset in onPermissionsGranted.
        PermissionHelper.requestPermissions(this, new PermissionRequestHelper("为了帮助您获取您当前的定位，请开启精确位置权限"),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted, boolean all) {
                        PermissionCallbacks.notifyPermissionResult(this, permissionsGranted, all);
                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        // Acts only when every permission was granted: it clears the map and
                        // selection, then starts the location client. Otherwise nothing happens.
                        if (all) {
                            baiduMap.clear();
                            selectedLatLng = null;
                            if (locationClient != null) {
                                locationClient.start();
                            }
                        }
                    }
                },
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Asynchronous lookup within a 500 m radius. Its answer arrives in the listener set in
     * initGeoCoder.
     */
    private void reverseGeocode(LatLng latLng) {
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(latLng).newVersion(1).radius(500);
        geoCoder.reverseGeoCode(option);
    }

    /**
     * Keyword search that is not limited to one city, asking for a page of up to 200 results. The
     * loading indicator shown here is dismissed in the POI result listener.
     */
    private void searchPoi(String keyword) {
        showLoading();
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.city("全国")
                .keyword(keyword)
                .pageNum(1)
                .cityLimit(false)
                .pageCapacity(200);
        poiSearch.searchInCity(option);
    }


    /**
     * Clears earlier overlays, records the point and places the marker. selectedAddress keeps its
     * old value until the reverse geocode started here succeeds.
     */
    private void moveToLocation(LatLng latLng) {
        baiduMap.clear();
        selectedLatLng = latLng;
        reverseGeocode(latLng);
        BaiduMapUtil.addMarker(
                baiduMap,
                latLng,
                BitmapDescriptorFactory.fromResource(R.mipmap.dwp));
        BaiduMapUtil.moveToPoint(baiduMap, latLng);
    }

    private void selectPoi(WrapAddrBean info) {
        baiduMap.clear();
        selectedLatLng = info.mPoiInfo.location;
        // Address and name are joined with no separator, e.g. "12 River Rd" + "City Park" gives
        // "12 River RdCity Park". The reverse geocode below overwrites it if it succeeds.
        selectedAddress = info.mPoiInfo.address + info.mPoiInfo.name;
        reverseGeocode(selectedLatLng);
        BaiduMapUtil.addMarker(
                baiduMap,
                selectedLatLng,
                BitmapDescriptorFactory.fromResource(R.mipmap.dwp));
        BaiduMapUtil.moveToPoint(baiduMap, selectedLatLng);
    }

    /**
     * Returns true at once when GPS is on. Otherwise it shows a cancellable two-button dialog and
     * returns false without waiting for the user's choice.
     */
    private boolean checkGpsEnabled() {
        if (!GpsHelper.isGpsEnabled(this)) {
            new DoubleButtonDialogs.DoubleButtonBuilder(this)
                    .setTitle("GPS未开启")
                    .setContentText("需要打开系统定位开关，用于提供精确的定位服务。")
                    .setCancelText("拒绝")
                    .setClickListener(R.id.tv_cancel, (dialog, view) -> {
                        dismissDialog(dialog, view);
                    })
                    .setEnsureText("前往")
                    .setClickListener(R.id.tv_ensure, (dialog, view) -> {
                        openLocationSettings(dialog, view);
                    })
                    .setCancelable(true)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Dismisses first, then opens the settings with REQUEST_GPS so the check runs again on return.
     */
    private void openLocationSettings(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
        GpsHelper.openGpsSettings(this, REQUEST_GPS);
    }

    private static void dismissDialog(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
    }

    /**
     * Turns each usable fix into the own-position dot, the selected point, the address and a
     * camera move.
     */
    public class SelectSiteLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Log.d(TAG, "onReceiveLocation() called with: location = [" + bdLocation + "]");
            if (mMapView == null) {
                return;
            }
            // A null location maps to type 0, which matches none of the accepted types, so it is
            // ignored like a failed fix.
            int locType = bdLocation == null ? 0 : bdLocation.getLocType();
            // Only GPS, network, offline and cached fixes are used. Any other type returns before
            // the selection is touched.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            baiduMap.setMyLocationData(data);
            // A usable fix replaces any point the user had chosen, and the camera follows it.
            selectedLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            selectedAddress = bdLocation.getAddrStr();
            BaiduMapUtil.moveToPoint(baiduMap, selectedLatLng);
        }
    }


}
