/*
 * Lets the user pick a project location on a Baidu map and returns it to the caller as a LatLng
 * plus an address string. A point can come from the caller's intent, a map or map-POI tap, a
 * keyword POI search shown in a drop-down, or a device location fix after permission is granted.
 * Each path ends in showLocation or selectPoi, which set currentLatLng, draw one marker and start
 * a reverse geocode whose asynchronous result overwrites projectAddr. initViews must run before
 * initData, since initData uses the map and geocoder it creates.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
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
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.LocationOptions;
import com.solravio.jtg.bgt.entity.PoiSearchResultListener;
import com.solravio.jtg.bgt.entity.WrapAddrBean;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.ui.popup.AssociateAddrPopupWindow;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位项目地址：地图点选或搜索地址后返回经纬度与地址
 */
public class ModifyProjectAddrActivity extends BaseActivity {

    /**
     * 23 characters, which fits the tag length limit that Log enforces on older Android releases.
     */
    private static final String TAG = "ModifyProjectAddrActivi";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.project)
    ProjectTextView mProject;
    @BindView(R.id.et_addr)
    ShapeEditText mEtAddr;
    @BindView(R.id.next)
    ShapeTextView mNext;

    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Set only by the locate button; once true, location fixes also place the marker and select
     * the point instead of just centring the map.
     */
    private boolean locateRequested;
    /**
     * Point returned by the next button. It is seeded from the intent, cleared to null when
     * location permission is granted, and replaced by showLocation or selectPoi.
     */
    private LatLng currentLatLng;
    /**
     * Address returned by the next button. It starts as the intent's projectAddr extra, is set to
     * POI address plus name by selectPoi, and is overwritten by each successful reverse geocode.
     */
    private String projectAddr;
    private GeoCoder geoCoder;
    private PoiSearch poiSearch;

    /**
     * Creates the POI searcher whose listener turns each search result into a drop-down of
     * WrapAddrBean entries under the address field; choosing an entry goes through selectPoi.
     */
    private void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Only a non-null result dismisses the loading indicator shown by searchPoi and
                // opens the popup.
                if (result != null) {
                    List<PoiInfo> allPoi = result.getAllPoi();
                    List<WrapAddrBean> addrBeans = new ArrayList<>();
                    // A missing or empty POI list still yields an empty list, and the popup below
                    // is shown either way.
                    if (ListUtil.isNotEmpty(allPoi)) {
                        for (PoiInfo poiInfo : allPoi) {
                            addrBeans.add(new WrapAddrBean(poiInfo));
                        }
                    }
                    dismissLoading();
                    new AssociateAddrPopupWindow.Builder(activity)
                            .setAddrs(addrBeans)
                            .setListener(new AssociateAddrPopupWindow.OnAddrClickListener() {
                                @Override
                                public void onAddrClick(AssociateAddrPopupWindow.Builder popup, WrapAddrBean addr) {
                                    // A POI without coordinates cannot be selected; the popup
                                    // stays open so another entry can be chosen.
                                    if (addr.mPoiInfo.getLocation() == null) {
                                        showToast("该地址经纬度获取失败");
                                        return;
                                    }
                                    popup.dismiss();
                                    selectPoi(addr);
                                }
                            })
                            .showAsDropDown(mEtAddr);
                }
            }
        });
    }

    /**
     * Only reverse geocoding is used; forward geocode results are ignored.
     */
    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Failed or null results leave projectAddr unchanged, so the POI text or the
                // intent's address stays in place.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
                    StringBuilder builder = new StringBuilder();
                    if (addressDetail != null) {
                        // Components are joined with no separator, so province A, city B and
                        // district C give ABC. A null component is appended as the text null, and
                        // a missing addressDetail yields an empty projectAddr.
                        builder.append(addressDetail.province)
                                .append(addressDetail.city)
                                .append(addressDetail.district)
                                .append(addressDetail.town)
                                .append(addressDetail.street)
                                .append(addressDetail.streetNumber);
                    }
                    // This runs when the request returns, so it replaces any projectAddr that
                    // selectPoi set just before starting the request.
                    projectAddr = builder.toString();
                    Log.d(TAG, "onGetReverseGeoCodeResult: addr2=" + projectAddr);
                    Log.d(TAG, "onGetReverseGeoCodeResult: addr3=" + reverseGeoCodeResult.getAddress());
                }
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
    }

    /**
     * The projectName argument is stored under the projectAddr key, so it becomes both the label
     * shown in mProject and the initial address returned. The result reaches the caller's
     * onActivityResult with the given requestCode.
     */
    public static void start(Activity activity, String projectName, LatLng latLng, String from, int requestCode) {
        Intent intent = new Intent(activity, ModifyProjectAddrActivity.class);
        intent.putExtra("projectAddr", projectName);
        intent.putExtra("latLng", latLng);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Inner rather than static so it can reach the activity's map, flag and views.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Log.d(TAG, "onReceiveLocation() called with: location = [" + bdLocation + "]");
            // onDestroy sets mMapView to null, so fixes arriving after destruction are ignored.
            if (mMapView == null) {
                return;
            }
            // A null location maps to type 0, which matches none of the accepted types and is
            // dropped, so bdLocation is non-null past this check.
            int locType = bdLocation == null ? 0 : bdLocation.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // 设置地图中心点以及缩放级别
            MapStatus.Builder builder = new MapStatus.Builder();
            // Every accepted fix animates the map to the device position at zoom 18.
            builder.target(latLng).zoom(18.0f);
            // 给地图设置状态
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Without the flag the map only centres on the device and currentLatLng is left as it
            // was, so the automatic fix started from initData does not select a point.
            if (locateRequested) {
                showLocation(latLng);
            }
        }
    }

    private void requestLocationPermission() {
        // Asks for both coarse and fine location with a rationale message.
        PermissionHelper.requestPermissions(this,
                new PermissionRequestHelper("为了帮助您获取您当前的定位，请开启精确位置权限"), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        // Once every permission is granted, the marker and selection are cleared and
                        // the location client is started.
                        if (all) {
                            baiduMap.clear();
                            currentLatLng = null;
                            // locationClient is null when initLocation caught an exception, so
                            // location is then skipped.
                            if (locationClient != null) {
                                locationClient.start();
                            }
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PermissionCallbacks.notifyPermissionResult(this, permissions, all);
                    }
                }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Results arrive asynchronously in the listener set up by initGeoCoder, so geoCoder must
     * already exist.
     */
    private void reverseGeocode(LatLng latLng) {
        //发起逆地理编码请求获取真正的项目地址
        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                .location(latLng)
                .newVersion(1)
                .radius(500);
        geoCoder.reverseGeoCode(option);
    }

    /**
     * Searches by keyword across the whole country rather than within one city, asking for up to
     * 200 POIs in one page; results arrive in the listener from initPoiSearch.
     */
    private void searchPoi(String address) {
        showLoading();
        PoiCitySearchOption option = new PoiCitySearchOption()
                .city("全国")
                .keyword(address)
                .pageNum(1)
                .cityLimit(false)
                .pageCapacity(200);
        poiSearch.searchInCity(option);
    }

    private void showLocation(LatLng latLng) {
        // Clearing first keeps only one marker on the map.
        baiduMap.clear();
        currentLatLng = latLng;
        //发起逆地理编码请求获取真正的项目地址
        reverseGeocode(latLng);
        BaiduMapUtil.addMarker(baiduMap, latLng, BitmapDescriptorFactory.fromResource(R.mipmap.project_loc));
        BaiduMapUtil.moveToPoint(baiduMap, latLng);
    }

    private void selectPoi(WrapAddrBean addr) {
        baiduMap.clear();
        PoiInfo poiInfo = addr.mPoiInfo;
        currentLatLng = poiInfo.location;
        // Provisional address: address X with name Y gives XY. The reverse geocode started next
        // replaces it if it succeeds.
        projectAddr = poiInfo.address + poiInfo.name;
        //发起逆地理编码请求获取真正的项目地址
        reverseGeocode(currentLatLng);
        BaiduMapUtil.addMarker(baiduMap, currentLatLng, BitmapDescriptorFactory.fromResource(R.mipmap.project_loc));
        BaiduMapUtil.moveToPoint(baiduMap, currentLatLng);
    }

    private void initLocation() {
        try {
            // If construction or setup throws, the exception is only printed and locationClient
            // may stay null; later callers check for that.
            locationClient = new LocationClient(getApplicationContext());
            // 配置定位sdk
            LocationClientOption option = LocationOptions.createLocationOption();
            LocationReceiver locationReceiver = new LocationReceiver();
            locationClient.registerLocationListener(locationReceiver);
            locationClient.setLocOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap = mMapView.getMap();
        // The map type is stored under this activity's simple name. The normal and satellite
        // buttons write the same key, so the last choice is restored on the next opening,
        // defaulting to normal.
        int type = (Integer) MmkvStore.getInstance(this)
                .getValue(MmkvStore.StorageType.MAP_TYPE, ModifyProjectAddrActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMapType(type);
        // 隐藏百度地图缩放按钮
        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);
        // 隐藏百度地图上的比例尺
        mMapView.showScaleControl(false);
        BaiduMapUtil.setZoomLevel(baiduMap, 18f);
        // A blank-map tap and a map-POI tap both select the tapped coordinates; the POI's name is
        // not used, so the address comes only from the reverse geocode.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                showLocation(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                showLocation(mapPoi.getPosition());
            }
        });
    }


    @Override
    protected void initData() {
        LatLng latlng = getIntent().getParcelableExtra("latLng");
        // A missing point, or one with either coordinate zero such as (30.5, 0), counts as unset
        // and triggers device location; otherwise the passed point is marked and geocoded.
        if (latlng == null || latlng.latitude == 0 || latlng.longitude == 0) {
            requestLocationPermission();
        } else {
            showLocation(latlng);
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Seeded here so next can return the passed point even if the user changes nothing.
        currentLatLng = getIntent().getParcelableExtra("latLng");
        projectAddr = getIntent().getStringExtra("projectAddr");
        mTitle.setText("定位项目地址");
        mProject.setText(getIntent().getStringExtra("projectAddr"));
        // Only a from extra equal to exclusion_area gets the first label; any other value,
        // including null, gets the second.
        mNext.setText("exclusion_area".equals(getIntent().getStringExtra("from")) ? "下一步：设置禁区" : "下一步：绘制电子围栏");
        // These create locationClient, baiduMap, poiSearch and geoCoder, which initData and the
        // click handler rely on.
        initLocation();
        initMap();
        initPoiSearch();
        initGeoCoder();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy() called");
        baiduMap.setMyLocationEnabled(false);
        if (locationClient != null) {
            locationClient.stop();
        }
        // Destroying the map view and then nulling the field makes LocationReceiver ignore any
        // later fix.
        mMapView.onDestroy();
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
        // MapView lifecycle calls are forwarded so the map pauses and resumes with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume() called");
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_project_addr;
    }

    @OnClick({R.id.back, R.id.next, R.id.search, R.id.locate, R.id.normal_locate, R.id.satellite_locate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Accepts any point except null or exactly (0, 0). Unlike initData, a single zero
                // coordinate is allowed here.
                if (currentLatLng != null && (currentLatLng.latitude != 0 || currentLatLng.longitude != 0)) {
                    Intent intent = new Intent();
                    // Result keys are latlng, in lower case unlike the latLng input key, and
                    // address.
                    intent.putExtra("latlng", currentLatLng);
                    intent.putExtra("address", projectAddr);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请选择项目位置");
                }
                break;
            case R.id.search:
                String text = StringUtils.getText(mEtAddr);
                // Empty text shows a toast instead of searching.
                if (!TextUtils.isEmpty(text)) {
                    searchPoi(text);
                } else {
                    showToast("请输入地址");
                }
                break;
            case R.id.locate:
                // Marks the locate as user-requested so the next fix selects the device position.
                locateRequested = true;
                requestLocationPermission();
                break;
            case R.id.normal_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                // Persisted under the same key initMap reads.
                MmkvStore.getInstance(this)
                        .putValue(MmkvStore.StorageType.MAP_TYPE, ModifyProjectAddrActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
                break;
            case R.id.satellite_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                MmkvStore.getInstance(this)
                        .putValue(MmkvStore.StorageType.MAP_TYPE, ModifyProjectAddrActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_SATELLITE);
                break;
            default:
                break;
        }
    }
}
