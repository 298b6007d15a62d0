/*
 * Shows one worker's abnormal attendance for a day and lets the reviewer agree or disagree with
 * it. The project id, worker id and day travel as intent extras set by start, and every request
 * reads them again from the intent. initMap prepares the map from initViews. initData loads the
 * project's attendance spots, draws the fence and spot circles, and only then requests the
 * attendance records, so the record markers are not wiped by the map clear. A successful audit
 * returns RESULT_OK and closes the screen. The chosen map type is saved under this class's simple
 * name and restored on the next open.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ExcAttendResponse;
import com.solravio.jtg.bgt.helper.AttendSpotPresenter;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.TextSpanHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.ReasonInputDialog;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常考勤详情
 */
public class ExcAttendDetailActivity extends BaseActivity {

    private TextView titleView;
    private MapView mapView;
    private BaiduMap baiduMap;
    private TextView workerNameView;
    private LinearLayoutCompat attendContainer;
    private ConstraintLayout stateContainer;
    private ConstraintLayout resultContainer;
    private TextView nameView;
    private TextView resultView;
    private TextView timeView;
    private TextView reasonView;
    private ImageView resultIcon;

    /**
     * Markers placed for the records now shown. It is emptied and refilled with the record rows on
     * each detail load, so it stays in step with attendContainer.
     */
    private List<Marker> markers = new ArrayList<>();

    /**
     * 审核异常考勤
     */
    private void approveAttend(boolean isAgree, String reason) {
        showLoading();
        // Sends the same three extras the detail request uses, plus the decision. The reason is
        // null when agreeing and a non-empty string when disagreeing.
        ApiRequests.auditAttendance(getIntent().getStringExtra("project_id"),
            getIntent().getStringExtra("workerJid"),
            getIntent().getStringExtra("attendDay"),
            isAgree, reason).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Code 0 means the audit succeeded. RESULT_OK then reaches the launching
                // fragment's onActivityResult under the request code given to start. Any other
                // code keeps the screen open and shows the server's message.
                if (response.getCode() == 0) {
                    showMessage("审核成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showMessage(response.getMsg());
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
     * 加载考勤范围图形
     */
    private void loadAttendSpots() {
        showLoading();
        new AttendSpotPresenter(this).loadAttendSpotsWithElc(
            getIntent().getStringExtra("project_id"),
            new AttendSpotPresenter.AttendLoadCallback() {
                @Override
                public void onSpotsLoadedWithElc(boolean isElc, List<LatLng> elcLatLngs, List<AttendSpotListResponse> response) {
                    // Clearing first removes the shapes and markers of earlier loads. It must come
                    // before loadAttendDetail below: the record markers are added after it, and a
                    // later clear would erase them.
                    baiduMap.clear();
                    // 电子围栏
                    BaiduMapUtil.drawDefaultPolygonFit(baiduMap, elcLatLngs);
                    // 考勤范围
                    if (ListUtil.isNotEmpty(response)) {
                        for (AttendSpotListResponse spot : response) {
                            // Each spot becomes a circle of its attendance range around its own
                            // lat/lng. A null or empty list draws no circles, but the records are
                            // still loaded.
                            BaiduMapUtil.addSafeCircle(baiduMap, new LatLng(spot.getLat(), spot.getLng()), spot.getAttendRange());
                        }
                    }
                    // 加载考勤记录
                    loadAttendDetail();
                    dismissLoading();
                }
            });
    }

    /**
     * 加载考勤详情
     */
    private void loadAttendDetail() {
        showLoading();
        // Fetches the records and review state for the worker and day taken from the intent. A
        // non-zero code or null data leaves every view as it was.
        ApiRequests.getExcAttendDetail(getIntent().getStringExtra("project_id"),
            getIntent().getStringExtra("workerJid"),
            getIntent().getStringExtra("attendDay")).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<ExcAttendResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<ExcAttendResponse> response) {
                if (response.getCode() == 0) {
                    ExcAttendResponse attendResponse = response.getData();
                    if (attendResponse != null) {
                        workerNameView.setText(String.format("姓名：" + attendResponse.getWorkerName()));
                        // The rows and the marker list are reset together so a reload does not
                        // duplicate them. The markers on the map itself are removed only by the
                        // clear in loadAttendSpots.
                        attendContainer.removeAllViews();
                        markers.clear();
                        List<ExcAttendResponse.Record> records = attendResponse.getAttends();
                        if (ListUtil.isNotEmpty(records)) {
                            for (ExcAttendResponse.Record record : records) {
                                // The row is inflated without a parent, so addView gives it the
                                // container's default layout parameters.
                                View view = LayoutInflater.from(ExcAttendDetailActivity.this)
                                    .inflate(R.layout.attend_record_layout, null);
                                int circleRes;
                                // Direction "1" is a sign-in: in_ring icon, 签入 label and in_circle
                                // marker. Any other value, null included, is shown as a sign-out
                                // with the out_ variants.
                                if (TextUtils.equals(record.getDirection(), "1")) {
                                    ((ImageView)view.findViewById(R.id.direction))
                                        .setImageResource(R.mipmap.in_ring);
                                    ((TextView)view.findViewById(R.id.time))
                                        .setText(String.format("签入时间：%s", record.getAttendTime()));
                                    circleRes = R.mipmap.in_circle;
                                } else {
                                    ((ImageView)view.findViewById(R.id.direction))
                                        .setImageResource(R.mipmap.out_ring);
                                    ((TextView)view.findViewById(R.id.time))
                                        .setText(String.format("签出时间：%s", record.getAttendTime()));
                                    circleRes = R.mipmap.out_circle;
                                }
                                attendContainer.addView(view);
                                // 地图标点
                                Marker marker = BaiduMapUtil.addMarker(baiduMap,
                                    new LatLng(record.getLat(), record.getLng()),
                                    BitmapDescriptorFactory.fromResource(circleRes));
                                // The marker sits at the record's own coordinates and uses the
                                // circle icon chosen above. It is kept so markers matches the rows
                                // added to attendContainer.
                                markers.add(marker);
                            }
                        }
                        // 审核状态
                        String status = attendResponse.getStatus();
                        // Status "0" is pending and shows only stateContainer. "1" and "2" show
                        // resultContainer with approver, opinion, reason and time: "1" gives 同意
                        // and the agree icon, "2" gives 不同意 and the disagree icon. Any other
                        // value, null included, hides both containers.
                        if (TextUtils.equals(status, "0")) {
                            // 待审核
                            stateContainer.setVisibility(View.VISIBLE);
                            resultContainer.setVisibility(View.GONE);
                        } else if (TextUtils.equals(status, "1")
                        || TextUtils.equals(status, "2")) {
                            // 同意、不同意
                            stateContainer.setVisibility(View.GONE);
                            resultContainer.setVisibility(View.VISIBLE);
                            // buildColoredText pairs each string with the color at the same index,
                            // so the label uses FF6666 and the value uses FF3333.
                            nameView.setText(TextSpanHelper.buildColoredText(ExcAttendDetailActivity.this,
                                new String[]{"审批人姓名：", attendResponse.getApproveName()},
                                new int[]{R.color.FF6666, R.color.FF3333}));
                            resultView.setText(TextSpanHelper.buildColoredText(ExcAttendDetailActivity.this,
                                new String[]{"审批人意见：", TextUtils.equals(status, "1") ? "同意" : "不同意"},
                                new int[]{R.color.FF6666, R.color.FF3333}));
                            reasonView.setText(attendResponse.getReason());
                            // The two en spaces (U+2002) before 处理时间 pad this shorter label so it
                            // lines up with the longer 审批人 labels above it.
                            timeView.setText(TextSpanHelper.buildColoredText(ExcAttendDetailActivity.this,
                                new String[]{"\u2002\u2002处理时间：", attendResponse.getApproveTime()},
                                new int[]{R.color.FF6666, R.color.FF3333}));
                            resultIcon.setImageResource(TextUtils.equals(status, "1")
                                ? R.mipmap.attend_agree : R.mipmap.attend_disagree);
                        } else {
                            stateContainer.setVisibility(View.GONE);
                            resultContainer.setVisibility(View.GONE);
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

    /**
     * 设置地图
     */
    private void initMap() {
        baiduMap = mapView.getMap();
        // The saved map type is read under this class's simple name, with MAP_TYPE_NORMAL the
        // default before anything is saved. The value is cast to int, which matches the ints put
        // by the two locate handlers. The variable named mapZoom holds the map type, not a zoom
        // level.
        int mapZoom = (int)MmkvStore.getInstance(this).get(MmkvStore.StorageType.MAP_TYPE, ExcAttendDetailActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMapType(mapZoom);
        // 隐藏缩放控件和比例尺
        mapView.showZoomControls(false);
        mapView.removeViewAt(1);
        mapView.showScaleControl(false);
        // 设置缩放级别
        MapStatus.Builder builder = new MapStatus.Builder();
        // A fixed zoom of 18 is set before any overlay is drawn.
        builder.zoom(18.0f);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.setMapStatus(mapStatusUpdate);
        // 显示定位图标
        baiduMap.setMyLocationEnabled(true);
    }

    /**
     * Starts the activity for a result from a fragment, so that fragment receives RESULT_OK after
     * a successful audit. The three extras put here are the ones every request on this screen
     * reads.
     */
    public static void start(Fragment fragment, String projectId, String workerJid,
                             String attendDay, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ExcAttendDetailActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("workerJid", workerJid);
        intent.putExtra("attendDay", attendDay);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exc_attend_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        titleView = findViewById(R.id.title);
        titleView.setText("异常考勤详情");
        mapView = findViewById(R.id.map_view);
        workerNameView = findViewById(R.id.worker_name);
        attendContainer = findViewById(R.id.container);
        resultContainer = findViewById(R.id.result_container);
        findViewById(R.id.satellite_locate).setOnClickListener(this::onSatelliteLocateClick);
        findViewById(R.id.normal_locate).setOnClickListener(this::onNormalLocateClick);
        findViewById(R.id.disagree).setOnClickListener(this::onDisagreeClick);
        findViewById(R.id.agree).setOnClickListener(this::onAgreeClick);
        nameView = findViewById(R.id.name);
        resultView = findViewById(R.id.result);
        timeView = findViewById(R.id.time);
        resultIcon = findViewById(R.id.result_icon);
        reasonView = findViewById(R.id.reason);
        stateContainer = findViewById(R.id.state_container);
        // initMap needs mapView, which is assigned above, so it runs after the lookups.
        initMap();
    }

    @Override
    protected void initData() {
        loadAttendSpots();
    }

    @Override
    protected void onPause() {
        // The MapView follows the activity through pause, resume and destroy. After onDestroy
        // mapView is null, so no handler may use it from then on.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSatelliteLocateClick(View view) {
        // Switches to satellite imagery and saves the choice, which initMap reads on the next
        // open.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        MmkvStore.getInstance(this)
            .put(MmkvStore.StorageType.MAP_TYPE, ExcAttendDetailActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_SATELLITE);
    }

    private void onNormalLocateClick(View view) {
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MmkvStore.getInstance(this)
            .put(MmkvStore.StorageType.MAP_TYPE, ExcAttendDetailActivity.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
    }

    private void onDisagreeClick(View view) {
        ReasonInputDialog.Builder inputDialog = new ReasonInputDialog.Builder(this);
        // Cancel only closes the dialog and sends nothing.
        inputDialog.addOnClickListener(R.id.tv_cancel, (baseDialog, submitView) ->{
            baseDialog.dismiss();
        }).addOnClickListener(R.id.tv_ensure, (baseDialog, submitView) -> {
            String reason = inputDialog.getReason();
            // An empty reason shows a prompt and returns without dismissing, so the user can type
            // a reason and submit again.
            if (TextUtils.isEmpty(reason)) {
                showMessage("请填写不通过原因");
                return;
            }
            approveAttend(false, reason);
        }).show();
    }

    private void onAgreeClick(View view) {
        // Agreeing needs no reason, so null is sent.
        approveAttend(true, null);
    }
}
