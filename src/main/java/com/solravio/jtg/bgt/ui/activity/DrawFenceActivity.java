/*
 * Lets the user draw a project's electronic fence on a map and submit it together with the project
 * address. Taps inside a yellow range circle centred on the project location add markers.
 * Finishing turns three or more markers into a polygon, which must stay inside the circle and
 * contain its centre. Once the map has loaded, refreshMap places the project marker and circle,
 * draws existing attendance spots and shows any saved fence, which switches drawing off until
 * redraw. On submit, spots left outside the new polygon may be deleted first, then the fence and
 * address requests run as one chain, and the updated project fields go back to the caller in the
 * result intent.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseLocationActivity;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.FenceBean;
import com.solravio.jtg.bgt.entity.UpdateElecBean;
import com.solravio.jtg.bgt.helper.AttendSpotPresenter;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Hooks into BaseLocationActivity through getLayoutId, getMapView and initViews; the location
 * callback at the end is left empty.
 */
public class DrawFenceActivity extends BaseLocationActivity {
    /**
     * Request code for the address screen, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_ADDRESS = 1;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubTitle;
    @BindView(R.id.tv_project_name)
    ProjectTextView mTvProjectName;
    @BindView(R.id.tv_redraw)
    TextView mTvRedraw;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    /**
     * Taken from mMapView in initMap, so it is only usable after initViews has run.
     */
    private BaiduMap baiduMap;
    private static final String TAG = "DrawFenceActivity";
    /**
     * Markers tapped while drawing, kept in tap order; on finish their positions become the
     * polygon vertices in that same order, and redraw removes and clears them.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * The yellow range circle: every tapped point and every polygon vertex must lie inside it. It
     * stays null until refreshMap runs with nonzero coordinates, and while it is null both tapping
     * and finishing are refused.
     */
    private Circle fenceCircle;
    /**
     * Replaced on every refreshMap, so only one project marker is on the map.
     */
    private Marker locationMarker;
    /**
     * Either the saved fence loaded with the spots or the polygon built from markers on finish;
     * while it exists and is not removed, finish reuses it instead of reading markers.
     */
    private Polygon fencePolygon;
    private String projectAddr;
    /**
     * After setCoordinates these hold the coordinates to use on the map; a zero in either is
     * treated as no location.
     */
    private double lng;
    private double lat;
    /**
     * Read from the intent; set to the Baidu type after a conversion or after a new address is
     * picked, and returned to the caller on success.
     */
    private String coordType;


    // 是否在绘制状态
    private boolean drawable = true;
    // 项目位置是否被设置到地图中
    private boolean locationSet = false;

    /**
     * When true, spots falling outside a new fence trigger a delete-or-redraw dialog, and the
     * success message is fixed text.
     */
    private boolean hasJoint;

    // 当前项目里面所有的考勤点
    private List<AttendSpotListResponse> attendSpots;

    /**
     * Filled from the first successful response in the submit chain and shown as the toast once
     * the whole submit succeeds.
     */
    private String resultMessage;

    /**
     * @param activity    上下文
     * @param intent      要携带的projectId，(project_id)
     */
    public static void start(Activity activity, Intent intent, int requestCode) {
        // A project id is required because spot loading and the fence request both use it; without
        // it nothing starts.
        if (TextUtils.isEmpty(intent.getStringExtra("project_id"))) {
            ToastUtils.show("项目id为空");
            return;
        }
        // Copying the caller's intent carries every extra this screen reads (project ids, name,
        // address, lat, lng, coordinate type, industry, hasJoint, not_pass).
        Intent startIntent = new Intent(intent);
        startIntent.setClass(activity, DrawFenceActivity.class);
        activity.startActivityForResult(startIntent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_sign_point;
    }

    @Override
    protected MapView getMapView() {
        return mMapView;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        // coordType must be read before setCoordinates, because it decides whether the intent
        // coordinates are converted.
        coordType = getIntent().getStringExtra("projectCoordType");
        mTitle.setText("绘制电子围栏");
        mSubTitle.setText("修改地址");
        mSubTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubTitle.setVisibility(View.VISIBLE);
        hasJoint = getIntent().getBooleanExtra("hasJoint", false);

        mTvProjectName.setText(getIntent().getStringExtra("project_name"));
        // These locals shadow the fields; setCoordinates is what writes the fields.
        double lng = getIntent().getDoubleExtra("lng", 0);
        double lat = getIntent().getDoubleExtra("lat", 0);
        setCoordinates(lng, lat);

        projectAddr = getIntent().getStringExtra("project_addr");
        // initMap comes last so that the map-loaded callback sees the coordinates already stored
        // above.
        initMap();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a successful return from the address screen that carries data.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADDRESS && data != null) {
            projectAddr = data.getStringExtra("address");
            LatLng latLng = data.getParcelableExtra("latlng");
            Log.d(TAG, "onActivityResult() called with: projectAddr " + projectAddr + "latLng" + latLng);
            // With no point returned, the new address text is kept but the old coordinates stay.
            if (latLng == null) {
                return;
            }
            // Setting the Baidu type first makes setCoordinates store the picked point without
            // conversion.
            coordType = BaiduMapUtil.MapProvider.BAIDU.getType();
            setCoordinates(latLng.longitude, latLng.latitude);
            // Redraws the marker and range circle at the new spot without reloading spots;
            // existing markers and polygon stay on the map.
            refreshMap(false);
        }

    }

    /**
     * 初始化地图相关
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        // Map type is persisted under this screen's class name, with 1 as the default when nothing
        // was saved.
        int mapType = (int) MmkvStore.getInstance(this)
                .get(MmkvStore.StorageType.MAP_TYPE
                        , DrawFenceActivity.class.getSimpleName(), 1);
        baiduMap.setMapType(mapType);
        mMapView.showZoomControls(false);
        // Removes the MapView child at index 1.
        mMapView.removeViewAt(1);
        mMapView.showScaleControl(false);
        // Both plain map taps and POI taps add a marker, but only while drawing is on;
        // addFenceMarker then checks the range circle.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // 如果当前是不登记状态，不处理点击事件
                if (!drawable) {
                    return;
                }
                addFenceMarker(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // 如果当前是不登记状态，不处理点击事件
                if (!drawable) {
                    return;
                }
                addFenceMarker(mapPoi.getPosition());
            }
        });
        //地图状态加载完成的监听器
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                refreshMap(true);
            }
        });
    }

    @OnClick({R.id.back, R.id.normal_locate, R.id.satellite_locate, R.id.subtitle, R.id.tv_finish,
            R.id.tv_redraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.normal_locate:
                // 使用普通地图
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                // Saving the choice lets initMap restore the same map type next time.
                MmkvStore.getInstance(this).put(MmkvStore.StorageType.MAP_TYPE
                        , DrawFenceActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
                break;
            case R.id.satellite_locate:
                // 使用卫星地图
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                MmkvStore.getInstance(this).put(MmkvStore.StorageType.MAP_TYPE
                        , DrawFenceActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.tv_redraw:  // 重新绘制
                // Without an address and nonzero coordinates there is no range circle to draw
                // within, so redraw is refused.
                if (isAddressMissing()) {
                    showToast("请先修改项目地址");
                    return;
                }
                // Turning drawing back on and removing the polygon makes the next finish rebuild
                // the fence from freshly tapped markers.
                drawable = true;
                if (fencePolygon != null && !fencePolygon.isRemoved()) {
                    fencePolygon.remove();
                }
                if (ListUtil.isNotEmpty(markers)) {
                    for (Marker marker : markers) {
                        marker.remove();
                    }
                    markers.clear();
                }
                break;
            case R.id.tv_finish:   // 完成并提交
                // 判断项目是否没过，没过了就只能重新绘制
                boolean notPass = getIntent().getBooleanExtra("not_pass", false);
                if (notPass && !drawable) {
                    showToast("请重新绘制电子围栏");
                    return;
                }
                // Stays null when an existing polygon is reused, so the submit sends no new fence,
                // only deletions and the address update.
                List<LatLng> latLngs = null;

                if (fencePolygon == null || fencePolygon.isRemoved()) {
                    // A polygon needs at least three vertices; for example two taps only give a
                    // toast.
                    if (markers == null || markers.size() < 3) {
                        showToast("选取的点不能少于三个");
                        return;
                    }
                    latLngs = new ArrayList<>(markers.size());
                    for (Marker marker : markers) {
                        latLngs.add(marker.getPosition());
                    }
                    // The polygon is drawn and drawing locked before the checks below, so if a
                    // check fails the polygon stays and the user must press redraw.
                    fencePolygon = BaiduMapUtil.drawDefaultPolygon(baiduMap, latLngs);
                    drawable = false;
                }

                if (fenceCircle == null) {
                    showToast("无电子围栏范围");
                    return;
                }

                // Every polygon vertex must lie inside the range circle; the loop stops at the
                // first vertex outside.
                boolean isContainedInCircle = true;
                for (LatLng latLng : fencePolygon.getPoints()) {
                    isContainedInCircle = BaiduMapUtil.isPointInCircle(fenceCircle.getCenter()
                            , fenceCircle.getRadius(), latLng);
                    if (!isContainedInCircle) {
                        break;
                    }
                }

                if (!isContainedInCircle) {
                    showToast("电子围栏不在黄色圆圈内，请重新绘制");
                    return;
                }

                // The circle centre is the project location, so the fence must enclose the project
                // point itself.
                boolean locationInnerPolygon = BaiduMapUtil.isPointInPolygon(fencePolygon.getPoints()
                        , fenceCircle.getCenter());

                if (!locationInnerPolygon) {
                    showToast("请重新绘制，项目位置这个点必须包含在电子围栏范围内！");
                    return;
                }

                // 当前所属的考勤点不合格的考勤点
                List<String> disqualifiedSpotIds = null;
                // Each spot is tested with the same rule used to draw it: type "1" with rail
                // points must have every rail point inside the polygon, any other spot only its
                // centre point. Ids of failing spots are collected; the list stays null when there
                // are no spots.
                if (ListUtil.isNotEmpty(attendSpots)) {
                    disqualifiedSpotIds = new ArrayList<>(attendSpots.size());
                    for (AttendSpotListResponse response : attendSpots) {
                        String spotType = response.getSpotType();
                        List<AttendSpotListResponse.SpotElcRail> rails = response.getAttendSpotElcRails();
                        LatLng center = null;
                        List<LatLng> points = null;
                        boolean drawCircle;
                        if (TextUtils.equals(spotType, "1") && ListUtil.isNotEmpty(rails)) {
                            points = new ArrayList<>(rails.size());
                            for (AttendSpotListResponse.SpotElcRail r : rails) {
                                points.add(new LatLng(r.getLat(), r.getLng()));
                            }
                            drawCircle = false;
                        } else {
                            center = new LatLng(response.getLat(), response.getLng());
                            drawCircle = true;
                        }

                        boolean isPointInPolygon = true;

                        if (drawCircle) {
                            isPointInPolygon = BaiduMapUtil.isPointInPolygon(fencePolygon.getPoints(), center);
                        } else {
                            for (LatLng p : points) {
                                isPointInPolygon = BaiduMapUtil.isPointInPolygon(fencePolygon.getPoints(), p);
                                if (!isPointInPolygon) {
                                    break;
                                }
                            }
                        }

                        if (!isPointInPolygon) {
                            disqualifiedSpotIds.add(response.getJid());
                        }

                    }
                }

                // 不合格的考勤点，应该先删除
                final List<String> finalDisqualifiedSpotIds = disqualifiedSpotIds;
                final List<LatLng> finalLatLngs = latLngs;


                // Without hasJoint, spots outside the fence are not deleted and submit goes ahead
                // anyway.
                if (!hasJoint) {
                    submitFence(null, finalLatLngs);
                } else {
                    // With hasJoint and failing spots, the user chooses: cancel re-runs the redraw
                    // branch through onViewClicked, ensure deletes those spots and submits.
                    if (ListUtil.isNotEmpty(finalDisqualifiedSpotIds)) {
                        DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(this)
                                .setContent("提交失败，原因是原有的考勤点的中心点或顶点已不在新绘制的电子围栏内，请选择重新绘制电子围栏或删除原有的考勤点！")
                                .setCancelText("重新绘制")
                                .setEnsureText("删除原考勤点并提交")
                                .setOnClickListener(R.id.tv_cancel, (dialog, view1) -> {
                                    dialog.dismiss();
                                    onViewClicked(findViewById(R.id.tv_redraw));
                                })
                                .setOnClickListener(R.id.tv_ensure, (dialog, view2) -> submitFence(finalDisqualifiedSpotIds, finalLatLngs));

                        TextView viewCancel = builder.getCancelView();
                        // Weights 1 and 1.3 give the longer ensure label a wider share of the
                        // button row.
                        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        cancelParams.weight = 1f;
                        viewCancel.setLayoutParams(cancelParams);
                        TextView viewEnsure = builder.getEnsureView();
                        LinearLayout.LayoutParams ensureParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ensureParams.weight = 1.3f;
                        viewEnsure.setLayoutParams(ensureParams);

                        builder.show();
                    } else {
                        submitFence(null, finalLatLngs);
                    }
                }
                break;
            case R.id.subtitle:  // 修改地址
                showAddressDialog(false);
                break;
        }
    }

    /**
     * 修改地址
     */
    private void showAddressDialog(boolean mustChangeAddr) {
        // LatLng takes latitude first, the reverse of the fields' order in setCoordinates.
        LatLng latLng = new LatLng(lat, lng);
        ModifyProjectAddrActivity.start(this, projectAddr, latLng, "fence", REQUEST_CODE_ADDRESS);
        Log.d(TAG, "showAddrDialog() called with: projectAddr " + projectAddr + "latLng " + latLng);
    }

    // 刷新地图
    private void refreshMap(boolean loadAttendSpot) {
        // Zero coordinates skip the marker and circle, leaving fenceCircle unset so taps and
        // finish stay blocked until an address is chosen.
        if (lat != 0 && lng != 0) {
            if (!locationSet) {
                locationSet = true;
            }
            if (locationMarker != null) {
                locationMarker.remove();
            }
            locationMarker = BaiduMapUtil.addMarker(baiduMap
                    , new LatLng(lat, lng)
                    , BitmapDescriptorFactory.fromResource(R.mipmap.project_loc));

            // Circle radius value: industry 1 gives 2 * 1000 = 2000, any other value 300 * 1000 =
            // 300000, and one fixed project id overrides both with 3000 * 1000 = 3000000.
            int industry = getIntent().getIntExtra("industry", 0);
            int range;
            if (industry == 1) {
                range = 2 * 1000;
            } else {
                range = 300 * 1000;
            }
            if (TextUtils.equals("b008fe0d6ea4ca83f993e27c20d72643", getIntent().getStringExtra("project_id"))) {
                range = 3000 * 1000;
            }

            // Removing the old circle first keeps a single circle, and every later range check
            // uses the latest one.
            if (fenceCircle != null) {
                fenceCircle.remove();
            }
            fenceCircle = BaiduMapUtil.addDangerCircle(baiduMap, new LatLng(lat, lng), range);

            // Zooms in to level 21 and then centres on the project point.
            BaiduMapUtil.setZoomLevel(baiduMap, 21);

            BaiduMapUtil.moveToPoint(baiduMap, new LatLng(lat, lng));

        }

        // Spots are loaded only on the map-loaded refresh, not after an address change.
        if (loadAttendSpot) {
            AttendSpotPresenter attendSpotPresenter = new AttendSpotPresenter(this);
            attendSpotPresenter.loadAttendSpots(getIntent().getStringExtra("project_id"), new AttendSpotPresenter.AttendLoadCallback() {
                @Override
                public void onSpotsLoaded(List<LatLng> fenceLatLngs, List<AttendSpotListResponse> attendSpotListResponses) {

                    // A saved fence turns drawing off and becomes fencePolygon, so finish can
                    // resubmit it without redrawing.
                    if (ListUtil.isNotEmpty(fenceLatLngs)) {
                        drawable = false;
                        fencePolygon = BaiduMapUtil.drawDefaultPolygonFit(baiduMap, fenceLatLngs);
                    }

                    // Kept so finish can test each spot against a newly drawn polygon.
                    attendSpots = attendSpotListResponses;
                    if (ListUtil.isNotEmpty(attendSpots)) {
                        // Type "1" spots with rail points are drawn as green polygons; all others
                        // as safe circles of their attend range around their centre.
                        for (int i = 0; i < attendSpots.size(); i++) {
                            AttendSpotListResponse response = attendSpotListResponses.get(i);
                            LatLng center = null;
                            List<LatLng> points = null;
                            String spotType = response.getSpotType();
                            List<AttendSpotListResponse.SpotElcRail> rails = response.getAttendSpotElcRails();
                            boolean drawCircle;
                            if (TextUtils.equals(spotType, "1") && ListUtil.isNotEmpty(rails)) {
                                points = new ArrayList<>(rails.size());
                                for (AttendSpotListResponse.SpotElcRail r : rails) {
                                    points.add(new LatLng(r.getLat(), r.getLng()));
                                }
                                drawCircle = false;
                            } else {
                                center = new LatLng(response.getLat(), response.getLng());
                                drawCircle = true;
                            }

                            if (drawCircle) {
                                BaiduMapUtil.addSafeCircle(baiduMap, center, response.getAttendRange());
                            } else {
                                BaiduMapUtil.drawGreenPolygon(baiduMap, points);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 删除原有考勤点（如果有），设置新的电子围栏范围
     */
    private void submitFence(List<String> disqualifiedSpotIds, List<LatLng> finalLatLngs) {
        // Loading is dismissed in onComplete once the chain finishes.
        showLoading();

        // Null when there is nothing to delete and no new fence; then only the address is updated.
        Observable<BaseResponse> onlySetFence = buildSubmitRequest(disqualifiedSpotIds, finalLatLngs);

        Observable<BaseResponse> onlyUpdateAddr;
        if (onlySetFence != null) {
            // The steps run in order: delete spots, update the fence, then update the address. The
            // address request runs only when the earlier response has code 0; otherwise that
            // response is passed on. resultMessage is only set when that response has code 0.
            onlyUpdateAddr = onlySetFence.flatMap(baseResponse -> {
                // Only a code 0 response posts the event and sets the message; with hasJoint the
                // message becomes the fixed pending-review text, otherwise the server message or a
                // default.
                if (baseResponse.getCode() == 0) {
                    EventBusHelper.post(new Event(1));
                    String msg = baseResponse.getMsg();
                    resultMessage = msg;
                    if (hasJoint) {
                        resultMessage = "设置成功，等待审核，20分钟出结果";
                    } else {
                        resultMessage = TextUtils.isEmpty(msg) ? "设置成功" : resultMessage;
                    }
                }
                if (baseResponse.getCode() != 0) {
                    return Observable.just(baseResponse);
                }
                // Runs only after the earlier steps succeeded, so the address is never changed
                // when a fence or delete step failed.
                return ApiRequests.modifyProjectAddress(getIntent().getStringExtra("project_jid")
                        , projectAddr, lat, lng, coordType);
            });
        } else {
            onlyUpdateAddr = ApiRequests.modifyProjectAddress(getIntent().getStringExtra("project_jid")
                    , projectAddr, lat, lng, coordType);
        }

        // Schedulers come from RxSchedulers, and the subscription is registered with
        // addDisposable2.
        onlyUpdateAddr.compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success the new address, coordinates and coordinate type are written
                        // into this screen's intent, which is returned as the OK result before
                        // closing.
                        if (baseResponse.getCode() == 0) {
                            resultMessage = TextUtils.isEmpty(resultMessage) ? "设置成功" : resultMessage;
                            showToast(resultMessage);
                            getIntent().putExtra("project_addr", projectAddr);
                            getIntent().putExtra("lat", lat);
                            getIntent().putExtra("lng", lng);
                            getIntent().putExtra("projectCoordType", coordType);
                            setResult(Activity.RESULT_OK, getIntent());
                            finish();
                        } else {
                            // A failed step's response reaches here unchanged, so its server
                            // message is shown and the screen stays open.
                            showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Builds the delete and fence part of the submit: both lists give delete then fence, only ids
     * gives delete alone, only points gives the fence request alone, and neither gives null.
     */
    private Observable<BaseResponse> buildSubmitRequest(List<String> disqualifiedSpotIds, List<LatLng> finalLatLngs) {
        if (ListUtil.isNotEmpty(disqualifiedSpotIds) ||
                ListUtil.isNotEmpty(finalLatLngs)) {
            // 第一步，先删除不合格的考勤点
            Observable<BaseResponse> delete = null;
            if (ListUtil.isNotEmpty(disqualifiedSpotIds)) {
                delete = ApiRequests.deleteSpots(disqualifiedSpotIds);
            }

            Observable<BaseResponse> onlySetFence;
            if (delete != null && ListUtil.isNotEmpty(finalLatLngs)) {
                // A failed delete is passed on unchanged, so the fence request is skipped.
                onlySetFence = delete.flatMap(baseResponse -> baseResponse.getCode() == 0
                        ? buildFenceRequest(finalLatLngs) : Observable.just(baseResponse));
            } else if (delete != null) {
                // 围栏未重新绘制时只删除考勤点
                onlySetFence = delete;
            } else {
                // Reached only with no ids, so finalLatLngs is non-empty by the outer condition.
                onlySetFence = buildFenceRequest(finalLatLngs);
            }
            return onlySetFence;
        } else {
            return null;
        }
    }

    /**
     * Each vertex becomes a FenceBean numbered from 1 in marker order; for example three taps give
     * order numbers 1, 2, 3. The fence coordinate type is always Baidu because the points come
     * from this map.
     */
    private Observable<BaseResponse> buildFenceRequest(List<LatLng> finalLatLngs) {
        UpdateElecBean bean = new UpdateElecBean();
        bean.setFenceCoordType(BaiduMapUtil.MapProvider.BAIDU.getType());
        bean.setProjectJid(getIntent().getStringExtra("project_id"));
        List<FenceBean> list = new ArrayList<>();
        for (int i = 0; i < finalLatLngs.size(); i++) {
            LatLng latLng = finalLatLngs.get(i);
            FenceBean fenceBean = new FenceBean();
            fenceBean.setJid(getIntent().getStringExtra("project_jid"));
            fenceBean.setLat(latLng.latitude);
            fenceBean.setLng(latLng.longitude);
            fenceBean.setOrderNumber(i + 1);
            fenceBean.setProjectJid(getIntent().getStringExtra("project_id"));
            list.add(fenceBean);
        }

        bean.setWorkerElcRailDTOList(list);
        return ApiRequests.updateElec(bean);
    }

    @Override
    protected void onLocationResult(BDLocation location) {

    }

    /**
     * 添加电子围栏标记
     *
     * @param latLng 点
     */
    private void addFenceMarker(LatLng latLng) {
        // Without a range circle there is nothing to check the tap against, so no marker is added.
        if (fenceCircle == null) {
            showToast("无电子围栏范围");
            return;
        }
        // Points outside the yellow circle are rejected with a toast and do not become markers.
        boolean contains = BaiduMapUtil.isPointInCircle(fenceCircle.getCenter()
                , fenceCircle.getRadius(), latLng);
        if (!contains) {
            showToast("请在黄圈内选点");
            return;
        }

        Marker addMarker = BaiduMapUtil.addMarker(baiduMap, latLng
                , BitmapDescriptorFactory.fromResource(R.mipmap.dwp));
        markers.add(addMarker);
    }

    /**
     * True when the address text is empty or either coordinate is zero; used only to gate redraw.
     */
    private boolean isAddressMissing() {
        return TextUtils.isEmpty(projectAddr) || lng == 0 || lat == 0;
    }

    /**
     * 解析坐标
     */
    private void setCoordinates(double lng, double lat) {
        // Converts through BaiduMapUtil.convertToCommon only when coordType is the GAODE type and
        // both values are nonzero; coordType then becomes the Baidu type so a later call does not
        // convert again. Calling equals on the constant also covers a null coordType.
        if (BaiduMapUtil.MapProvider.GAODE.getType().equals(coordType) && lng != 0 && lat != 0) {
            LatLng latLng = BaiduMapUtil.convertToCommon(new LatLng(lat, lng));
            this.lng = latLng.longitude;
            this.lat = latLng.latitude;
            coordType = BaiduMapUtil.MapProvider.BAIDU.getType();
        } else {
            this.lng = lng;
            this.lat = lat;
        }
    }

}
