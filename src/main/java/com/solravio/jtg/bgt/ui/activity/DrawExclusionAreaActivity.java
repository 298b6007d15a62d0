/*
 * Lets the user draw or redraw one exclusion area as a polygon on a Baidu map for a project, then
 * save or delete it. initViews reads the project's location from the intent and, if it is missing,
 * blocks with a dialog that leads to the address editor. The map's load callback then draws the
 * search circle and the attendance spots, and loads any saved area. Map taps add markers that must
 * lie inside the search circle and outside every attendance spot. The finish button turns those
 * markers into a polygon, checks it against the spots, and sends a save followed by a project
 * address update through a 500 ms click throttle.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.aop.SingleClickAspect;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ExclusionAreaDetailResponse;
import com.solravio.jtg.bgt.entity.ExclusionWorkerResponse;
import com.solravio.jtg.bgt.helper.AttendSpotPresenter;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

import androidx.annotation.Nullable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public class DrawExclusionAreaActivity extends BaseActivity {
    private static final String TAG = "DrawExclusionAreaActivi";
    /**
     * Request code for the address editor; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_ADDRESS = 1;
    /**
     * Static, so the workers list outlives this instance and is shared through
     * setWorkers/getWorkers with the screen opened by the check button; onBackPressed resets it to
     * null.
     */
    private static List<ExclusionWorkerResponse> workers;
    /**
     * Both are used only by modifyExclusionArea: the join point part is built once in the static
     * initializer, and the annotation is filled lazily on the first call.
     */
    private static final JoinPoint.StaticPart staticPart;
    private static Annotation modifyAnnotation;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.area_name)
    ShapeEditText mAreaName;
    @BindView(R.id.setting_container)
    RadioGroup mSettingContainer;
    @BindView(R.id.check)
    ShapeTextView mCheck;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.map_view)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    private List<AttendSpotListResponse> mAttendSpots;
    /**
     * While true, map taps add markers; it becomes false once a polygon is loaded or finished, and
     * the redraw button sets it true again.
     */
    private boolean mEditable = true;
    /**
     * Markers in tap order; their positions become the polygon's vertices in that same order.
     */
    private List<Marker> mSpotMarkers = new ArrayList<>();
    /**
     * Project coordinates after any conversion in setLocation; SaveObserver reads these
     * package-private fields, together with mAddress and mCoordType, and writes them back into the
     * result intent.
     */
    double mLatitude;
    double mLongitude;
    String mAddress;
    /**
     * Kept so onActivityResult can close the "address missing" dialog once an address has been
     * chosen.
     */
    private BaseDialog mDialog;
    String mCoordType;
    /**
     * The allowed drawing zone around the project location; addSpotMarker rejects points outside
     * it.
     */
    private Circle mSearchCircle;
    private Polygon mPolygon;
    private Marker mLocationMarker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_exclusion_area;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("禁入区管理");
        mSubtitle.setText("删除");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.FFFF47));
        // The delete action is shown only when editing an existing area, which is marked by a
        // non-empty "dataId" extra.
        mSubtitle.setVisibility(TextUtils.isEmpty(getIntent().getStringExtra("dataId")) ? View.GONE : View.VISIBLE);
        mProjectName.setText(getIntent().getStringExtra("project_name"));
        mCoordType = getIntent().getStringExtra("projectCoordType");
        // Arguments go longitude first, matching setLocation's parameter order; absent extras
        // default to 0, which isLocationMissing treats as missing.
        setLocation(getIntent().getDoubleExtra("lng", 0), getIntent().getDoubleExtra("lat", 0));
        mAddress = getIntent().getStringExtra("project_addr");
        // The dialog cannot be cancelled, so the user must either open the address editor or leave
        // the screen.
        if (isLocationMissing()) {
            mDialog = new DoubleButtonDialogs.DoubleButtonBuilder(this)
                    .setMessage("当前项目尚未设置项目地址，请先设置项目地址，再进行维护禁入区")
                    .setTitle("提示")
                    .setCancelText("暂不设置")
                    .setCancelable(false)
                    .setOnClickListener(R.id.tv_cancel, new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View v) {
                            dialog.dismiss();
                            DrawExclusionAreaActivity.this.onBackPressed();
                        }
                    }).setConfirmText("现在设置")
                    .setOnClickListener(R.id.tv_ensure, (dialog, v) -> openAddressEditor(false)).show();
        }
        // Choosing "yes" shows the check button that opens the worker list; choosing "no" hides
        // it.
        mSettingContainer.setOnCheckedChangeListener((group, checkedId) -> onSettingChecked(group, checkedId));
        initMap();
    }

    /**
     * Missing when the address is empty or when both coordinates are zero or negative. For
     * example, (0, 0) counts as missing, while lat 30 with lng -5 does not, because only one of
     * the two is non-positive.
     */
    private boolean isLocationMissing() {
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        return TextUtils.isEmpty(mAddress) || (latLng.latitude <= 0 && latLng.longitude <= 0);
    }

    private void onSettingChecked(RadioGroup group, int checkedId) {
        mCheck.setVisibility(checkedId == R.id.yes ? View.VISIBLE : View.GONE);
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // The map type is restored from MMKV under this class's simple name, with the normal map
        // as the default; the normal/satellite buttons write to the same key.
        int mapType = (int) MmkvStore.getInstance(this).get(MmkvStore.StorageType.MAP_TYPE, DrawExclusionAreaActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMapType(mapType);
        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);
        mMapView.showScaleControl(false);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Taps on the map and taps on a POI are ignored while the drawn area is locked.
                if (!mEditable) {
                    return;
                }
                addSpotMarker(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi poi) {
                if (!mEditable) {
                    return;
                }
                addSpotMarker(poi.getPosition());
            }
        });
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Overlays are drawn only after the map has loaded and only when a location is
                // known; otherwise they are drawn later from onActivityResult.
                if (!isLocationMissing()) {
                    drawOverlays();
                }
            }
        });
    }

    /**
     * Adds a vertex marker only if the point lies inside the search circle and outside every
     * attendance spot. A rejected point shows a toast and adds nothing.
     */
    private void addSpotMarker(LatLng latLng) {
        if (!BaiduMapUtil.isPointInCircle(mSearchCircle.getCenter(), mSearchCircle.getRadius(), latLng)) {
            showToast("请在黄圈内选点");
            return;
        }
        if (ListUtil.isNotEmpty(mAttendSpots)) {
            for (AttendSpotListResponse spotListResponse : mAttendSpots) {
                String spotType = spotListResponse.getSpotType();
                List<AttendSpotListResponse.SpotElcRail> attendSpotElcRails = spotListResponse.getAttendSpotElcRails();
                boolean isCircle = true;
                List<LatLng> vertexPoints = null;
                LatLng center = null;
                // Spot type "1" with fence points is tested as a polygon; every other spot,
                // including type "1" without points, is tested as a circle of getAttendRange
                // around its lat/lng.
                if (TextUtils.equals(spotType, "1") && ListUtil.isNotEmpty(attendSpotElcRails)) {
                    isCircle = false;
                    vertexPoints = new ArrayList<>(attendSpotElcRails.size());
                    for (AttendSpotListResponse.SpotElcRail attendSpotElcRail : attendSpotElcRails) {
                        vertexPoints.add(new LatLng(attendSpotElcRail.getLat(), attendSpotElcRail.getLng()));
                    }
                } else {
                    center = new LatLng(spotListResponse.getLat(), spotListResponse.getLng());
                }
                boolean result = isCircle ? BaiduMapUtil.isPointInCircle(center, spotListResponse.getAttendRange(), latLng)
                        : BaiduMapUtil.isPointInPolygon(vertexPoints, latLng);
                if (result) {
                    showToast("不能在考勤点内选点");
                    return;
                }
            }
        }
        Marker marker = BaiduMapUtil.addMarker(mBaiduMap, latLng, BitmapDescriptorFactory.fromResource(R.mipmap.dwp));
        mSpotMarkers.add(marker);
    }

    /**
     * Replaces the project marker and the search circle instead of stacking new ones, so calling
     * this again after an address change leaves one of each.
     */
    private void drawOverlays() {
        if (mLatitude != 0 && mLongitude != 0) {
            if (mLocationMarker != null) {
                mLocationMarker.remove();
            }
            mLocationMarker = BaiduMapUtil.addMarker(mBaiduMap, new LatLng(mLatitude, mLongitude), BitmapDescriptorFactory.fromResource(R.mipmap.project_loc));
            // The radius handed to addDangerCircle is 2000 when the "industry" extra is 1 and
            // 300000 otherwise, including when the extra is absent.
            int mRadius = getIntent().getIntExtra("industry", 0) == 1 ? 2000 : 300000;
            if (mSearchCircle != null) {
                mSearchCircle.remove();
            }
            mSearchCircle = BaiduMapUtil.addDangerCircle(mBaiduMap, new LatLng(mLatitude, mLongitude), mRadius);
            // Zooms in and centers on the project point so the user starts drawing there.
            BaiduMapUtil.setZoomLevel(mBaiduMap, 21);
            BaiduMapUtil.moveToPoint(mBaiduMap, new LatLng(mLatitude, mLongitude));
        }
        // Attendance spots load even when the coordinates are zero, but the saved area loads only
        // in edit mode.
        loadAttendSpots();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("dataId"))) {
            loadAreaDetail();
        }
    }

    /**
     * Shows the saved name and worker setting and draws the saved polygon. If the polygon has
     * points, drawing is locked until the user presses redraw. A non-zero code or null data leaves
     * the form unchanged.
     */
    private void loadAreaDetail() {
        showLoading();
        ApiRequests.getExclusionAreaDetail(getIntent().getStringExtra("dataId")).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<ExclusionAreaDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<ExclusionAreaDetailResponse> response) {
                        if (response.getCode() == 0) {
                            ExclusionAreaDetailResponse data = response.getData();
                            if (data != null) {
                                mAreaName.setText(data.getName());
                                mSettingContainer.check(data.isHasSetWorker() ? R.id.yes : R.id.no);
                                List<ExclusionAreaDetailResponse.AreaPoint> detailList = data.getDetailList();
                                if (ListUtil.isNotEmpty(detailList)) {
                                    // Locking here means a saved polygon cannot gain extra markers
                                    // without a redraw first removing it.
                                    mEditable = false;
                                    List<LatLng> latLngs = new ArrayList<>(detailList.size());
                                    for (int i = 0; i < detailList.size(); i++) {
                                        ExclusionAreaDetailResponse.AreaPoint areaPoint = detailList.get(i);
                                        latLngs.add(new LatLng(areaPoint.getLat(), areaPoint.getLng()));
                                    }
                                    // mPolygon now holds the saved shape, so finish can reuse it
                                    // without needing three new markers.
                                    mPolygon = BaiduMapUtil.drawPolygonFitBounds(mBaiduMap, latLngs);
                                }
                            }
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

    private void loadAttendSpots() {
        new AttendSpotPresenter(this).requestAttendSpots(getIntent().getStringExtra("project_id"), new AttendSpotPresenter.AttendLoadCallback() {
            @Override
            public void onSpotsLoaded(List<LatLng> center, List<AttendSpotListResponse> spotListResponses) {
                BaiduMapUtil.drawDefaultPolygon(mBaiduMap, center);
                mAttendSpots = spotListResponses;
                if (spotListResponses != null) {
                    for (int i = 0; i < spotListResponses.size(); i++) {
                        AttendSpotListResponse spotListResponse = spotListResponses.get(i);
                        String spotType = spotListResponse.getSpotType();
                        List<AttendSpotListResponse.SpotElcRail> attendSpotElcRails = spotListResponse.getAttendSpotElcRails();
                        boolean isCircle = true;
                        List<LatLng> vertexPoints = null;
                        LatLng circleCenter = null;
                        if (TextUtils.equals(spotType, "1") && ListUtil.isNotEmpty(attendSpotElcRails)) { // 电子围栏
                            isCircle = false;
                            vertexPoints = new ArrayList<>(attendSpotElcRails.size());
                            for (AttendSpotListResponse.SpotElcRail attendSpotElcRail : attendSpotElcRails) {
                                vertexPoints.add(new LatLng(attendSpotElcRail.getLat(), attendSpotElcRail.getLng()));
                            }
                        } else {
                            circleCenter = new LatLng(spotListResponse.getLat(), spotListResponse.getLng());
                        }
                        if (isCircle) {
                            BaiduMapUtil.addSafeCircle(mBaiduMap, circleCenter, spotListResponse.getAttendRange());
                        } else {
                            BaiduMapUtil.drawGreenPolygon(mBaiduMap, vertexPoints);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the address editor that carries data is handled; a missing
        // "latlng" keeps the new address text but changes no location.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADDRESS && data != null) {
            mAddress = data.getStringExtra("address");
            LatLng latLng = data.getParcelableExtra("latlng");
            if (latLng == null) {
                return;
            }
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // The editor's result is treated as Baidu coordinates, so the coordinate type is set
            // before setLocation; this way setLocation does not convert the point again.
            mCoordType = BaiduMapUtil.MapProvider.BAIDU.getType();
            setLocation(latLng.longitude, latLng.latitude);
            drawOverlays();
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the shared worker list before finishing so the next opening of this screen does
        // not start with this session's selection.
        setWorkers(null);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @OnClick({R.id.tv_redraw, R.id.check, R.id.tv_finish, R.id.back, R.id.normal_locate, R.id.satellite_locate, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check:
                // Passes the current shared worker list to the worker list screen along with the
                // project and area ids.
                AllowEnterListActivity.start(this, getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"), getIntent().getStringExtra("dataId"),
                        getWorkers(), 153);
                break;
            case R.id.tv_redraw:
                if (isLocationMissing()) {
                    showToast("请先修改项目地址");
                    return;
                }
                // Redraw removes the current polygon and every marker and allows taps again; it is
                // refused while the project location is missing.
                mEditable = true;
                if (mPolygon != null && !mPolygon.isRemoved()) {
                    mPolygon.remove();
                    mPolygon = null;
                }
                if (ListUtil.isNotEmpty(mSpotMarkers)) {
                    for (Marker spotMarker : mSpotMarkers) {
                        spotMarker.remove();
                    }
                    mSpotMarkers.clear();
                }
                break;
            case R.id.normal_locate:
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                MmkvStore.getInstance(this).put(MmkvStore.StorageType.MAP_TYPE, DrawExclusionAreaActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
                break;
            case R.id.satellite_locate:
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                MmkvStore.getInstance(this).put(MmkvStore.StorageType.MAP_TYPE, DrawExclusionAreaActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.tv_finish:
                // A fresh polygon is built only when none is showing. It needs at least three
                // markers; with two, a toast is shown and nothing is saved.
                if (mPolygon == null || mPolygon.isRemoved()) {
                    if (mSpotMarkers == null || mSpotMarkers.size() < 3) {
                        showToast("选取的点不能少于三个");
                        return;
                    }
                    List<LatLng> latLngs = new ArrayList<>(mSpotMarkers.size());
                    for (Marker marker : mSpotMarkers) {
                        latLngs.add(marker.getPosition());
                    }
                    mPolygon = BaiduMapUtil.drawHighlightPolygon(mBaiduMap, latLngs);
                }
                // Rejects the area if it covers any spot. For a circle spot only its center is
                // tested; for a fence spot it stops at the first vertex found inside the area.
                if (ListUtil.isNotEmpty(mAttendSpots)) {
                    for (AttendSpotListResponse spotListResponse : mAttendSpots) {
                        String spotType = spotListResponse.getSpotType();
                        List<AttendSpotListResponse.SpotElcRail> attendSpotElcRails = spotListResponse.getAttendSpotElcRails();
                        boolean isCircle = true;
                        List<LatLng> vertexPoints = null;
                        LatLng center = null;
                        if (TextUtils.equals(spotType, "1") && ListUtil.isNotEmpty(attendSpotElcRails)) {
                            isCircle = false;
                            vertexPoints = new ArrayList<>(attendSpotElcRails.size());
                            for (AttendSpotListResponse.SpotElcRail attendSpotElcRail : attendSpotElcRails) {
                                vertexPoints.add(new LatLng(attendSpotElcRail.getLat(), attendSpotElcRail.getLng()));
                            }
                        } else {
                            center = new LatLng(spotListResponse.getLat(), spotListResponse.getLng());
                        }
                        boolean result = false;
                        if (isCircle) {
                            result = BaiduMapUtil.isPointInPolygon(mPolygon.getPoints(), center);
                        } else {
                            for (LatLng vertexPoint : vertexPoints) {
                                result = BaiduMapUtil.isPointInPolygon(mPolygon.getPoints(), vertexPoint);
                                if (result) {
                                    break;
                                }
                            }
                        }
                        if (result) {
                            showToast("考勤点圆心或顶点不能在禁入区内");
                            return;
                        }
                    }
                }
                // From here the polygon's own points, indexed by their order, become the saved
                // area's detail list, always tagged as Baidu coordinates.
                mEditable = false;
                List<LatLng> points = mPolygon.getPoints();
                List<ExclusionAreaDetailResponse.AreaPoint> areaPoints = new ArrayList<>();
                for (int i = 0; i < points.size(); i++) {
                    areaPoints.add(new ExclusionAreaDetailResponse.AreaPoint(i, points.get(i).latitude, points.get(i).longitude));
                }
                ExclusionAreaDetailResponse areaDetailResponse = new ExclusionAreaDetailResponse();
                areaDetailResponse.setProjectJid(getIntent().getStringExtra("project_id"));
                areaDetailResponse.setDetailList(areaPoints);
                areaDetailResponse.setPadlockCoordType(BaiduMapUtil.MapProvider.BAIDU.getType());
                String areaName = StringUtils.getText(mAreaName);
                // An empty name stops the save with a toast; the polygon and the lock set above
                // stay in place.
                if (TextUtils.isEmpty(areaName)) {
                    showToast("请填写禁入区名称");
                    return;
                }
                areaDetailResponse.setName(areaName);
                areaDetailResponse.setHasSetWorker(mSettingContainer.getCheckedRadioButtonId() == R.id.yes);
                String dataId = getIntent().getStringExtra("dataId");
                // When editing, only the area id is sent and no worker list is set. When creating,
                // the worker ids are attached only if "yes" is checked and the shared list is
                // non-empty, and "no" sends a null list.
                if (!TextUtils.isEmpty(dataId)) {
                    areaDetailResponse.setJid(dataId);
                } else {
                    if (mSettingContainer.getCheckedRadioButtonId() == R.id.yes) {
                        if (ListUtil.isNotEmpty(workers)) {
                            List<String> workerJids = new ArrayList<>(workers.size());
                            for (ExclusionWorkerResponse worker : workers) {
                                workerJids.add(worker.getWorkerJid());
                            }
                            areaDetailResponse.setWorkerJidList(workerJids);
                        }
                    } else {
                        areaDetailResponse.setWorkerJidList(null);
                    }
                }
                Log.d(TAG, "onViewClicked() called with: view = [" + new Gson().toJson(areaDetailResponse) + "]");
                // Goes through the single-click wrapper rather than calling the network directly.
                modifyExclusionArea(areaDetailResponse);
                break;
            case R.id.subtitle:
                // Delete asks for confirmation; cancel only closes the dialog, and confirm closes
                // it and then sends the delete.
                new DoubleButtonDialogs.DoubleButtonBuilder(this)
                        .setMessage("删除后不可恢复，确认删除吗？")
                        .setCancelText("取消").setOnClickListener(R.id.tv_cancel, (dialog, view1) -> dismissDialog(dialog, view1)).setConfirmText("确定")
                        .setOnClickListener(R.id.tv_ensure, (dialog, view2) -> confirmDelete(dialog, view2)).show();
                break;
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private static void dismissDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmDelete(BaseDialog dialog, View view) {
        dialog.dismiss();
        deleteArea();
    }

    /**
     * On code 0, returns RESULT_OK with the incoming intent and leaves the screen; on any other
     * code, shows the server message and stays.
     */
    private void deleteArea() {
        showLoading();
        ApiRequests.deletePadlock(getIntent().getStringExtra("dataId")).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("删除成功");
                            setResult(RESULT_OK, getIntent());
                            onBackPressed();
                        } else {
                            showToast(response.getMsg());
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

    public static void start(Activity activity, Intent intent, int requestCode) {
        // Copies the caller's intent so all of its extras (project id, name, location, "dataId",
        // etc.) reach this screen, and only the target class is changed.
        Intent deliverIntent = new Intent(intent);
        deliverIntent.setClass(activity, DrawExclusionAreaActivity.class);
        activity.startActivityForResult(deliverIntent, requestCode);
    }

    public static void setWorkers(List<ExclusionWorkerResponse> workers) {
        DrawExclusionAreaActivity.workers = workers;
    }

    public static List<ExclusionWorkerResponse> getWorkers() {
        return workers;
    }

    /**
     * The alreadySet flag is not read; the editor opens with the current address and point and
     * reports back under REQUEST_CODE_ADDRESS.
     */
    private void openAddressEditor(boolean alreadySet) {
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        ModifyProjectAddrActivity.start(this, mAddress, latLng, "exclusion_area", REQUEST_CODE_ADDRESS);
    }

    private void setLocation(double longitude, double latitude) {
        // Only a Gaode point with both coordinates non-zero is converted to the common system and
        // re-tagged as Baidu. A zero coordinate or any other type is stored as given.
        if (BaiduMapUtil.MapProvider.GAODE.getType().equals(mCoordType) && longitude != 0 && latitude != 0) {
            LatLng latLng = BaiduMapUtil.convertToCommon(new LatLng(latitude, longitude));
            mLongitude = latLng.longitude;
            mLatitude = latLng.latitude;
            mCoordType = BaiduMapUtil.MapProvider.BAIDU.getType();
        } else {
            mLongitude = longitude;
            mLatitude = latitude;
        }
    }

    // Woven entry point of the single-click aspect; the method is looked up by name for its annotation
    @SingleClick
    private void modifyExclusionArea(ExclusionAreaDetailResponse detailResponse) {
        try {
            // Builds the runtime join point for this call and passes it, along with the aspect
            // instance and the cached annotation, to aroundSubmit. Any throwable is rethrown
            // unchanged through sneakyThrow.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, detailResponse);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // The SingleClick annotation is looked up by reflection once and then cached in
            // modifyAnnotation.
            Annotation annotation = modifyAnnotation;
            if (annotation == null) {
                annotation = DrawExclusionAreaActivity.class.getDeclaredMethod("modifyExclusionArea", ExclusionAreaDetailResponse.class)
                        .getAnnotation(SingleClick.class);
                modifyAnnotation = annotation;
            }
            aroundSubmit(this, detailResponse, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows loading and chains two requests: the exclusion area save, then, when it emits, the
     * project address update. SaveObserver receives only the second response.
     */
    private static final void submitArea(DrawExclusionAreaActivity that, ExclusionAreaDetailResponse detailResponse, JoinPoint joinPoint) {
        that.showLoading();
        ApiRequests.saveExclusionArea(detailResponse).flatMap(p -> that.requestSave(p))
                .compose(RxSchedulers.applySchedulers()).subscribe(new SaveObserver(that));
    }

    private static final void aroundSubmit(DrawExclusionAreaActivity that, ExclusionAreaDetailResponse detailResponse, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint fjp, SingleClick singleClick) {
        // A second submit within 500 ms of the last one is dropped, which guards against a double
        // tap creating the area twice.
        if (ClickThrottle.isFastClickWithin(500)) {
            Log.d("SingleClickAspect", "aroundJoinPoint() called with: 触发快速点击");
            return;
        }
        // Exceptions thrown while starting the request are printed and swallowed; request failures
        // still reach SaveObserver.onError.
        try {
            submitArea(that, detailResponse, fjp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the address, coordinates and coordinate type held in the fields, so the project keeps
     * whatever location this screen set.
     */
    private ObservableSource<BaseResponse> requestSave(BaseResponse response) throws Exception {
        return ApiRequests.modifyProjectAddress(getIntent().getStringExtra("project_jid"),
                mAddress, mLatitude, mLongitude, mCoordType);
    }

    /**
     * The unchecked cast lets a checked throwable leave a method with no throws clause; the method
     * never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Static join point used by modifyExclusionArea for the aspect, created once when the class loads.
        Factory factory = new Factory("DrawExclusionAreaActivity.java", DrawExclusionAreaActivity.class);
        // The signature describes modifyExclusionArea with its one ExclusionAreaDetailResponse
        // parameter and void return, and is matched against that method.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "modifyExclusionArea", "com.solravio.jtg.bgt.ui.activity.DrawExclusionAreaActivity", "com.solravio.jtg.bgt.entity.ExclusionAreaDetailResponse", "detailResponse", "", "void"), 648);
    }
}
