/*
 * Android screen for creating, editing or deleting one attendance spot on a Baidu map, either as a
 * circle or as a polygon. initViews reads the intent extras, picks the allowed spot shapes and
 * sets up the map. When the map finishes loading, the project fence and existing spots are drawn,
 * then the exclusion areas, which come back through showExclusionAreaDetails. Map taps go through
 * onMapPointPicked, which checks them against fenceBoundary and exclusionAreas before moving the
 * circle or adding polygon markers. The finish button runs validateInput and then
 * submitAttendSpot, and the presenter callbacks close the screen with RESULT_OK.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseLocateActivity;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.AttendancePointBean;
import com.solravio.jtg.bgt.entity.ExclusionAreaDetailResponse;
import com.solravio.jtg.bgt.helper.AttendSpotPresenter;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.ui.structure.ExclusionAreaContract;
import com.solravio.jtg.bgt.ui.structure.ExclusionAreaPresenter;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建考勤点
 */
public class CreateSignPointActivity extends BaseLocateActivity implements ExclusionAreaContract {
    /**
     * Request code for the place search screen; onActivityResult uses it to recognise the returned
     * location.
     */
    public static final int REQUEST_PLACE_SEARCH = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.cl)
    View mActionPanel;

    @BindView(R.id.type_group)
    RadioGroup mTypeGroup;

    @BindView(R.id.spot_icon1)
    RadioButton mSpot1Rb;
    @BindView(R.id.spot_icon2)
    RadioButton mSpot2Rb;

    @BindView(R.id.radius_container)
    ViewGroup mRadiusContainer;

    @BindView(R.id.et_radius)
    EditText mEtRadius;
    @BindView(R.id.max_radius_tip)
    TextView mMaxTip;

    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_redraw)
    TextView mTvRedraw;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    /**
     * Radius bounds in meters. When the radius text does not parse, picking and live resizing fall
     * back to minRadius (20), while validation parses it as 0 and so rejects it.
     */
    private int minRadius = 20;
    private int maxRadius = 200;

    /**
     * Set by the locate button and cleared by the next location result, so the map recenters once
     * per tap rather than on every location update.
     */
    private boolean needLocate;
    private BaiduMap baiduMap;

    /**
     * One vertex list per exclusion area, already in Baidu coordinates; stays null until
     * showExclusionAreaDetails gets a non-empty response.
     */
    private List<List<LatLng>> exclusionAreas;
    /**
     * Project fence from AttendSpotPresenter; taps are refused while it is null or empty.
     */
    private List<LatLng> fenceBoundary;
    /**
     * The single circle being placed or edited; a removed circle is treated the same as none.
     */
    private Circle circleOverlay;
    private Polygon polygonOverlay;
    /**
     * Vertices tapped in polygon mode, in tap order; validateInput turns them into polygonOverlay.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Null means a new spot is being created; otherwise its jid identifies the spot to edit or
     * delete.
     */
    private AttendSpotListResponse selectedSpot;
    /**
     * When true, both save callbacks show a pending-review message instead of the server message.
     */
    private boolean isJoint;
    private ExclusionAreaPresenter presenter;

    public static final String ALL_LABEL = "全部";
    private static final String TAG = "CreateSignPointActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_sign_point;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Created here, before the map loads, because mapLoadedCallback uses it to fetch exclusion
        // areas.
        presenter = new ExclusionAreaPresenter(this);
        setupListeners();
        selectedSpot = (AttendSpotListResponse) getIntent().getSerializableExtra("select_attend_spot");
        // Mode 1 allows only polygons, mode 2 allows both with the circle preselected, and any
        // other value allows only circles. setupListeners has already run, so a change of the
        // checked button goes through the group listener and switchMode.
        int spotMode = getIntent().getIntExtra("spot_mode", 0);
        if (spotMode == 1) {
            // 多边形考勤点
            mSpot2Rb.setChecked(true);
            mSpot1Rb.setVisibility(View.GONE);
            mSpot2Rb.setVisibility(View.VISIBLE);
        } else if (spotMode == 2) {
            // 圆形考勤点 + 多边形考勤点
            mSpot1Rb.setChecked(true);
            mSpot1Rb.setVisibility(View.VISIBLE);
            mSpot2Rb.setVisibility(View.VISIBLE);
        } else {
            // 圆形考勤点
            mSpot1Rb.setChecked(true);
            mSpot1Rb.setVisibility(View.VISIBLE);
            mSpot2Rb.setVisibility(View.GONE);
        }

        mTitle.setText("考勤点设置");
        mMaxTip.setText(String.format("最大半径不超过%d米", maxRadius));
        isJoint = getIntent().getBooleanExtra("hasJoint", false);
        mTvProjectName.setText(getIntent().getStringExtra("project_name"));
        // A new spot hides the delete action and resets the inputs; an edited spot turns the
        // subtitle into the delete action handled in onViewClicked.
        if (selectedSpot == null) {
            mSubtitle.setVisibility(View.GONE);
            resetInputs();
        } else {
            mSubtitle.setText("删除");
            mSubtitle.setVisibility(View.VISIBLE);
        }
        initMap();
    }

    private void setupListeners() {
        mEtRadius.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resizes only an existing circle. Unparsable text such as "abc" gives a 20 m
                // circle.
                if (circleOverlay != null && !circleOverlay.isRemoved()) {
                    circleOverlay.setRadius(ParseUtils.parseIntOrDefault(s.toString().trim(), minRadius));
                }
            }
        });

        mTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d(TAG, "onCheckedChanged() called with: group = [" + group + "], checkedId = [" + checkedId + "]");
                // Only one shape kind exists at a time. Choosing circle discards the polygon and
                // all markers, and choosing polygon discards the circle.
                if (checkedId == R.id.spot_icon1) {
                    switchMode(true);
                    if (polygonOverlay != null && !polygonOverlay.isRemoved()) {
                        polygonOverlay.remove();
                        showToast("已清除该多边形考勤点");
                    }
                    for (Marker marker : markers) {
                        marker.remove();
                    }
                    markers.clear();
                } else if (checkedId == R.id.spot_icon2) {
                    switchMode(false);
                    if (circleOverlay != null && !circleOverlay.isRemoved()) {
                        circleOverlay.remove();
                        showToast("已清除该圆形考勤点");
                    }
                }
            }
        });
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        // Restores the map type saved by the normal and satellite buttons under this class's
        // simple name, defaulting to the normal map.
        int mapType = (int) MmkvStore.getInstance(this).get(MmkvStore.StorageType.MAP_TYPE, CreateSignPointActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMapType(mapType);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        // Plain taps and POI taps both end in onMapPointPicked, so the same fence and exclusion
        // checks apply to each.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                onMapPointPicked(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                onMapPointPicked(mapPoi.getPosition());
            }

        });

        baiduMap.setOnMapLoadedCallback(mapLoadedCallback);

        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                false,
                BitmapDescriptorFactory.fromResource(R.mipmap.location)
        );
        baiduMap.setMyLocationConfiguration(configuration);
        baiduMap.setMyLocationEnabled(true);
    }

    /**
     * Loading waits for the map so that shapes draw on a ready map and the action panel has its
     * laid-out height for padding.
     */
    BaiduMap.OnMapLoadedCallback mapLoadedCallback = new BaiduMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            // 加载地图上已有项目下所有考勤点
            new AttendSpotPresenter(CreateSignPointActivity.this).loadAttendSpots(getIntent().getStringExtra("project_id"), new AttendSpotPresenter.AttendLoadCallback() {
                @Override
                public void onSpotsLoaded(List<LatLng> boundary, List<AttendSpotListResponse> spots) {
                    fenceBoundary = boundary;
                    // Used as bottom padding so a fitted shape is not hidden behind the action
                    // panel.
                    int actionPanelHeight = mActionPanel.getHeight();
                    if (selectedSpot == null) {
                        // 新增考勤点
                        BaiduMapUtil.drawDefaultPolygonFitPadded(baiduMap, boundary, 0, 0, 0, actionPanelHeight);
                    } else {
                        // 默认电子围栏
                        BaiduMapUtil.drawDefaultPolygon(baiduMap, boundary);
                    }

                    if (spots != null) {
                        for (int i = 0; i < spots.size(); i++) {
                            AttendSpotListResponse spot = spots.get(i);
                            String spotType = spot.getSpotType();
                            List<AttendSpotListResponse.SpotElcRail> rails = spot.getAttendSpotElcRails();
                            boolean isCircle = false;
                            LatLng circlePoint = null;
                            List<LatLng> polygonPoints = null;
                            // Type "1" with non-empty rails becomes a polygon from the rail
                            // points. Any other type, or empty rails, becomes a circle from the
                            // spot's lat/lng and attendRange.
                            if (TextUtils.equals(spotType, "1") && ListUtil.isNotEmpty(rails)) {
                                polygonPoints = new ArrayList<>(rails.size());
                                for (AttendSpotListResponse.SpotElcRail rail : rails) {
                                    polygonPoints.add(new LatLng(rail.getLat(), rail.getLng()));
                                }
                            } else {
                                isCircle = true;
                                circlePoint = new LatLng(spot.getLat(), spot.getLng());
                            }

                            // The spot being edited is matched by jid, and only its overlay is
                            // kept in a field so it can later be moved or removed. Other spots are
                            // drawn and then not tracked.
                            if (selectedSpot != null && TextUtils.equals(selectedSpot.getJid(), spot.getJid())) {
                                // 编辑状态
                                // 当前选中圆形考勤点
                                if (isCircle) {
                                    circleOverlay = BaiduMapUtil.addSafeCircle(baiduMap, circlePoint, spot.getAttendRange());
                                    // Fills the radius input; the text watcher then resizes the
                                    // new circle to the same value.
                                    mEtRadius.setText(String.valueOf(spot.getAttendRange()));
                                    BaiduMapUtil.setZoomLevel(baiduMap, 20.0f);
                                    BaiduMapUtil.moveToPoint(baiduMap, circlePoint);
                                    mSpot1Rb.setChecked(true);
                                } else {
                                    // 绘制多边形考勤点
                                    polygonOverlay = BaiduMapUtil.drawGreenPolygonFitPadded(baiduMap, polygonPoints, 0, 0, 0, actionPanelHeight);
                                    mSpot2Rb.setChecked(true);
                                }
                                mEtName.setText(spot.getSpotName());
                            } else {
                                if (isCircle) {
                                    BaiduMapUtil.addSafeCircle(baiduMap, circlePoint, spot.getAttendRange());
                                } else {
                                    BaiduMapUtil.drawGreenPolygon(baiduMap, polygonPoints);
                                }
                            }
                        }

                    }
                }
            });

            // 加载地图上已有项目下所有禁止区
            presenter.loadExclusionAreaDetails(getIntent().getStringExtra("project_id"));
        }
    };

    /**
     * Checks run in this order: fence data exists, point is inside the fence, point is outside
     * every exclusion area. Only then does the current mode act on it, so a rejected tap leaves
     * the shapes unchanged.
     */
    private void onMapPointPicked(LatLng point) {
        if (!ListUtil.isNotEmpty(fenceBoundary)) {
            showToast("项目电子围栏无数据");
            return;
        }

        if (!SpatialRelationUtil.isPolygonContainsPoint(fenceBoundary, point)) {
            showToast("请在电子围栏内选点");
            return;
        }

        if (ListUtil.isNotEmpty(exclusionAreas)) {
            for (int i = 0; i < exclusionAreas.size(); i++) {
                if (SpatialRelationUtil.isPolygonContainsPoint(exclusionAreas.get(i), point)) {
                    showToast("请在禁入区外选点");
                    return;
                }
            }
        }
        if (isCircleMode) {
            // For example, radius text "50" gives 50, and empty text gives 20.
            int radius = ParseUtils.parseIntOrDefault(StringUtils.getText(mEtRadius), minRadius);
            // Reuses one circle, so each accepted tap moves the spot instead of adding another
            // circle.
            if (circleOverlay == null || circleOverlay.isRemoved()) {
                circleOverlay = BaiduMapUtil.addSafeCircle(baiduMap, point, radius);
            }
            circleOverlay.setRadius(radius);
            circleOverlay.setCenter(point);
        } else {
            // Once a polygon exists, either loaded for editing or built during validation, no more
            // vertices are accepted.
            if (polygonOverlay != null && !polygonOverlay.isRemoved()) {
                showToast("请点击重新绘制按钮后再绘制");
                return;
            }
            Marker marker = BaiduMapUtil.addMarker(baiduMap, point, BitmapDescriptorFactory.fromResource(R.mipmap.dwp));
            markers.add(marker);
        }
    }

    /**
     * true, 圆形模式
     * false, 多边形模式
     */
    private boolean isCircleMode = true;

    /**
     * The redraw button is shown only in polygon mode and the radius input only in circle mode;
     * isCircleMode then drives picking, validation and submission.
     */
    private void switchMode(boolean b) {
        if (b) {
            mTvRedraw.setVisibility(View.GONE);
            mRadiusContainer.setVisibility(View.VISIBLE);
        } else {
            mTvRedraw.setVisibility(View.VISIBLE);
            mRadiusContainer.setVisibility(View.GONE);
        }
        isCircleMode = b;
    }

    @Override
    protected void onLocationResult(BDLocation location) {
        // mMapView is null after onDestroy, so late location callbacks stop here.
        if (location == null || mMapView == null) {
            return;
        }
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        // The location marker updates on every result; the camera moves only when needLocate was
        // set.
        baiduMap.setMyLocationData(data);
        if (needLocate) {
            BaiduMapUtil.moveToPoint(baiduMap, new LatLng(location.getLatitude(), location.getLongitude()));
            needLocate = false;
        }
    }

    @OnClick({R.id.back, R.id.subtitle, R.id.place_search, R.id.locate, R.id.tv_finish, R.id.normal_locate,
            R.id.satellite_locate, R.id.cl, R.id.tv_redraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subtitle:
                // Delete is possible only in edit mode; success arrives in onAttendSpotDeleted.
                if (selectedSpot != null) {
                    presenter.deleteAttendSpot(selectedSpot.getJid());
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_redraw:
                // Clearing the polygon and markers lets polygon-mode taps add vertices again.
                if (polygonOverlay != null && !polygonOverlay.isRemoved()) {
                    polygonOverlay.remove();
                }

                for (Marker marker : markers) {
                    marker.remove();
                }
                markers.clear();
                break;
            case R.id.tv_finish:
                // On validation failure the loading dialog is dismissed here; on success it is
                // left to the submit flow.
                showLoading();
                if (validateInput()) {
                    submitAttendSpot();
                } else {
                    dismissLoading();
                }
                break;
            case R.id.locate:
                needLocate = true;
                locate(true);
                break;
            case R.id.normal_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                // Persists the choice under the same key initMap reads, so the next visit opens
                // with it.
                MmkvStore.getInstance(this).put(MmkvStore.StorageType.MAP_TYPE, CreateSignPointActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
                break;
            case R.id.satellite_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                MmkvStore.getInstance(this).put(MmkvStore.StorageType.MAP_TYPE, CreateSignPointActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.place_search:
                // The chosen place returns in onActivityResult under REQUEST_PLACE_SEARCH.
                PlaceSearchActivity.start(activity, CreateSignPointActivity.REQUEST_PLACE_SEARCH);
                break;
            default:
                break;
        }
    }

    /**
     * Requires that validateInput has passed, because it reads circleOverlay or polygonOverlay
     * without null checks. Spot type 0 is a circle and 1 is a polygon, the same "1" that loading
     * treats as a polygon.
     */
    private void submitAttendSpot() {
        AttendancePointBean bean = new AttendancePointBean();
        if (isCircleMode) {
            bean.setSpotType(0);
            bean.setLat(circleOverlay.getCenter().latitude);
            bean.setLng(circleOverlay.getCenter().longitude);
            bean.setRange(ParseUtils.parseIntOrDefault(StringUtils.getText(mEtRadius), 0));
        } else {
            bean.setSpotType(1);
            List<AttendancePointBean.SpotElcRail> rails = new ArrayList<>();
            // Order numbers 0..n-1 follow the polygon's vertex order, which is the marker tap
            // order or the order of the loaded rails.
            for (int i = 0; i < polygonOverlay.getPoints().size(); i++) {
                LatLng point = polygonOverlay.getPoints().get(i);
                AttendancePointBean.SpotElcRail rail = new AttendancePointBean.SpotElcRail();
                rail.setLat(point.latitude);
                rail.setLng(point.longitude);
                rail.setOrderNumber(i);
                rail.setProjectJid(getIntent().getStringExtra("project_id"));
                rails.add(rail);
            }
            bean.setAttendSpotElcRailDTOS(rails);
        }
        // Only an edited spot carries its jid; a new spot leaves it unset.
        if (selectedSpot != null) {
            bean.setAttendSpotJid(selectedSpot.getJid());
        }
        bean.setProjectJid(getIntent().getStringExtra("project_id"));
        bean.setSpotName(StringUtils.getText(mEtName));
        // Marks the submitted coordinates as Baidu coordinates, the system all points on this map
        // are kept in.
        bean.setSpotCoordType(BaiduMapUtil.MapProvider.BAIDU.getType());

        // 提交考勤点
        presenter.updateAttendancePoint(bean);
    }

    @Override
    public void showAttendancePointSaved(String message) {
        // An empty server message falls back to a default text. isJoint overrides both of them.
        if (TextUtils.isEmpty(message)) {
            message = "修改成功";
        }
        showToast(isJoint ? "设置成功，等待审核，20分钟内出结果" : message);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Checks the shape first and the name last, and shows a toast for the first failure. In
     * polygon mode without a polygon, it builds one from the markers and draws it even if a later
     * check fails, so redraw is needed before adding more vertices.
     */
    private boolean validateInput() {
        if (isCircleMode) {
            if (circleOverlay == null || circleOverlay.isRemoved()) {
                showToast("请绘制考勤点");
                return false;
            }

            int radius = ParseUtils.parseIntOrDefault(StringUtils.getText(mEtRadius), 0);
            if (radius < minRadius || radius > maxRadius) {
                showToast(String.format("请设置考勤点半径为%d米到%d米之间", minRadius, maxRadius));
                return false;
            }

            // 校验圆形禁入区
            if (ListUtil.isNotEmpty(exclusionAreas)) {
                for (int i = 0; i < exclusionAreas.size(); i++) {
                    for (int j = 0; j < exclusionAreas.get(i).size(); j++) {
                        if (SpatialRelationUtil.isCircleContainsPoint(circleOverlay.getCenter(), radius, exclusionAreas.get(i).get(j))) {
                            showToast("考勤点不能包含禁入区");
                            return false;
                        }
                    }
                }
            }
        } else {
            if (polygonOverlay != null && !polygonOverlay.isRemoved()) {
                if (!checkExclusionOverlap()) {
                    return false;
                }
            } else {
                // A polygon needs at least three tapped vertices; two markers are rejected here.
                if (markers.size() < 3) {
                    showToast("手动绘制考勤点不能少于3个");
                    return false;
                }

                List<LatLng> points = new ArrayList<>();
                for (Marker marker : markers) {
                    points.add(marker.getPosition());
                }
                polygonOverlay = BaiduMapUtil.drawGreenPolygon(baiduMap, points);
                if (!checkExclusionOverlap()) {
                    return false;
                }
            }
        }
        if (TextUtils.isEmpty(StringUtils.getText(mEtName))) {
            showToast("请输入考勤点名称");
            return false;
        }
        return true;
    }

    /**
     * Returns false, with a toast, if any vertex of any exclusion area lies inside polygonOverlay.
     * It returns true when there are no exclusion areas.
     */
    private boolean checkExclusionOverlap() {
        if (ListUtil.isNotEmpty(exclusionAreas)) {
            for (int i = 0; i < exclusionAreas.size(); i++) {
                for (int j = 0; j < exclusionAreas.get(i).size(); j++) {
                    if (SpatialRelationUtil.isPolygonContainsPoint(polygonOverlay.getPoints(), exclusionAreas.get(i).get(j))) {
                        showToast("考勤点不能包含禁入区");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Used only for a new spot: the name is empty and the radius starts at the minimum, "20".
     */
    private void resetInputs() {
        mEtName.setText(null);
        mEtRadius.setText(String.valueOf(minRadius));
    }

    /**
     * Areas tagged with the GAODE coordinate type are converted with convertToCommon, and all
     * others are used as given. Areas with no points are skipped. Each kept area is drawn
     * highlighted and stored for the tap and validation checks. An empty response leaves
     * exclusionAreas null.
     */
    @Override
    public void showExclusionAreaDetails(List<ExclusionAreaDetailResponse> response) {
        if (ListUtil.isNotEmpty(response)) {
            exclusionAreas = new ArrayList<>(response.size());
            for (int i = 0; i < response.size(); i++) {
                List<ExclusionAreaDetailResponse.AreaPoint> detailList = response.get(i).getDetailList();
                if (ListUtil.isNotEmpty(detailList)) {
                    List<LatLng> areaPointList = new ArrayList<>(detailList.size());
                    for (ExclusionAreaDetailResponse.AreaPoint p : detailList) {
                        LatLng point;
                        if (BaiduMapUtil.MapProvider.GAODE.getType().equals(response.get(i).getPadlockCoordType())) {
                            point = BaiduMapUtil.convertToCommon(new LatLng(p.getLat(), p.getLng()));
                        } else {
                            point = new LatLng(p.getLat(), p.getLng());
                        }
                        areaPointList.add(point);
                    }
                    BaiduMapUtil.drawHighlightPolygon(baiduMap, areaPointList);
                    exclusionAreas.add(areaPointList);
                }
            }
        }
    }

    /**
     * Same pattern as showAttendancePointSaved, with its own default text.
     */
    @Override
    public void showExclusionAreaUpdated(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "添加成功";
        }
        showToast(isJoint ? "设置成功，等待审核，20分钟内出结果" : message);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns RESULT_OK so the caller knows the spot is gone.
     */
    @Override
    public void onAttendSpotDeleted() {
        showToast("删除成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only moves the camera to the chosen place; the user still has to tap to place the spot.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PLACE_SEARCH && data != null) {
            LatLng latlng = data.getParcelableExtra("latlng");
            BaiduMapUtil.moveToPoint(baiduMap, latlng);
        }
    }

    @Override
    protected void onDestroy() {
        // mMapView is set to null after being destroyed, so onLocationResult and onResume skip it.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause() called");
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() called");
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * Refuses to open without a project_id. It copies the caller's intent, so extras such as
     * project_name, spot_mode and hasJoint carry over. Passing a null selectedSpot opens the
     * screen in create mode.
     */
    public static void start(FragmentActivity activity, Intent intent, AttendSpotListResponse selectedSpot, int requestCode) {
        if (TextUtils.isEmpty(intent.getStringExtra("project_id"))) {
            ToastUtils.show("项目id为空");
            return;
        }
        Intent startIntent = new Intent(intent);
        startIntent.putExtra("select_attend_spot", selectedSpot);
        startIntent.setClass(activity, CreateSignPointActivity.class);
        activity.startActivityForResult(startIntent, requestCode);
    }
}
