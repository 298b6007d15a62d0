/*
 * Shows one worker's movements for a chosen date on a Baidu map, along with the worker's photo,
 * name, project and first sign-in and last sign-out times. lazyLoad links two requests with
 * flatMap: the project's fence points are drawn as a polygon on the main thread, and only then
 * does the track request start on the io scheduler. Each track point becomes a marker, and
 * consecutive kept points are joined by polylines. Loss-of-contact segments and stay-end markers
 * carry start and end times in an extra Bundle, which the click handlers use to build an
 * InfoWindow. The choice between normal and satellite map is saved through MmkvStore and read back
 * when the map is set up.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ElcFenceDataResponse;
import com.solravio.jtg.bgt.entity.WorkerTrackResponse;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Description: 劳务人员工轨迹Fragment
 * Package: com.solravio.jtg.bgt.ui.fragment
 */
public class WorkerTrackFragment extends BaseFragment {
    /**
     * These fields are assigned directly by WorkerTrackFragment_ViewBinding, so they cannot be
     * private.
     */
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.worker_name)
    TextView mWorkerName;
    @BindView(R.id.project)
    TextView mProject;
    @BindView(R.id.in)
    TextView mIn;
    @BindView(R.id.out)
    TextView mOut;
    @BindView(R.id.miss_time)
    TextView mMissTime;

    private static final String TAG = "WorkerTrackFragment";

    /**
     * workerId and projectId are set directly on the instance by newInstance, not passed through
     * the arguments Bundle.
     */
    private String workerId;
    private String projectId;
    /**
     * Stays null until reloadForDate is called, and is passed unchanged to both the fence request
     * and the track request.
     */
    private String trackDate;

    private boolean initialized;

    /**
     * 百度地图
     */
    private BaiduMap baiduMap;

    /**
     * 工人进入点Icon
     */
    private BitmapDescriptor inIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gj_ru_normal);
    /**
     * 工人离开点Icon
     */
    private BitmapDescriptor outIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gj_chu_normal);
    /**
     * 工人停留点Icon
     */
    private BitmapDescriptor stayIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gj_stop_normal);
    /**
     * 工人点Icon
     */
    private BitmapDescriptor pointIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gj_dd_normal);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_track;
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map must be obtained here before initViews registers the click listeners, since
        // those listeners are set on baiduMap.
        baiduMap = mMapView.getMap();
        // Reads the map type saved by onViewClicked, using the class's simple name as the key and
        // MAP_TYPE_NORMAL as the fallback; the stored value is cast to int before use.
        int mapType = (int) MmkvStore.getInstance(getContext())
                .get(MmkvStore.StorageType.MAP_TYPE,
                        WorkerTrackFragment.class.getSimpleName(),
                        BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMapType(mapType);
        mMapView.showZoomControls(false);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Only the zoom is set here and no centre; the map is moved to the track's start point
        // later, in onNext.
        builder.zoom(18.0F);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.setMapStatus(statusUpdate);
    }

    /**
     * 绘制围栏，并开始加载人员轨迹
     *
     * @param baseResponse 围栏数据
     * @return 人员轨迹数据流
     *
     * @throws Exception ex
     */
    private ObservableSource<WorkerTrackResponse> drawFenceAndFetchTrack(BaseResponse<List<ElcFenceDataResponse>> baseResponse) throws Exception {
        // If the code is not zero, or the list is null or empty, no fence is drawn, but the track
        // request below is still returned. A failed fence lookup therefore never stops the track
        // from loading.
        if (baseResponse != null && baseResponse.getCode() == 0) {
            final List<ElcFenceDataResponse> elcFenceDataResponses = baseResponse.getData();
            if (elcFenceDataResponses != null && !elcFenceDataResponses.isEmpty()) {
                // Fence points are drawn in the order the server returned them.
                List<LatLng> latLngs = new ArrayList<>(elcFenceDataResponses.size());
                for (int i = 0; i < elcFenceDataResponses.size(); i++) {
                    final ElcFenceDataResponse elcFenceDataResponse = elcFenceDataResponses.get(i);
                    // Each fence point becomes a LatLng built from latitude first and longitude
                    // second, in the order the server returned them.
                    latLngs.add(new LatLng(elcFenceDataResponse.getLat(), elcFenceDataResponse.getLng()));
                }
                Log.d(TAG, "initData() called 1 " + Thread.currentThread().getName());
                // This drawing step runs on the main thread because observeOn(mainThread) comes
                // before flatMap in lazyLoad.
                BaiduMapUtil.drawDefaultPolygon(baiduMap, latLngs);
            }
        }
        // subscribeOn(io) moves the track request off the main thread, where this method was
        // called.
        return ApiRequests.getWorkerTrack(workerId, projectId, trackDate).subscribeOn(Schedulers.io());
    }

    /**
     * The fragment gets no arguments Bundle; both ids are written straight into its fields.
     */
    public static WorkerTrackFragment newInstance(String workerId, String projectId) {
        final WorkerTrackFragment workerTrackFragment = new WorkerTrackFragment();
        workerTrackFragment.workerId = workerId;
        workerTrackFragment.projectId = projectId;
        return workerTrackFragment;
    }

    /**
     * 变更日期，重新加载数据
     *
     * @param date 日期
     */
    public void reloadForDate(String date) {
        // The date is stored before lazyLoad so both requests use it, and clear removes the
        // previous fence and track overlays before the new ones are drawn.
        this.trackDate = date;
        baiduMap.clear();
        lazyLoad();
        initialized = false;
    }

    @Override
    protected void lazyLoad() {
        // The loading indicator shown here is hidden in onComplete.
        showLoading();
        ApiRequests.listElcFenceDataByDate(projectId, trackDate)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::drawFenceAndFetchTrack)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerTrackResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkerTrackResponse workerTrackResponse) {
                        Log.d(TAG, "initData() called 2 " + Thread.currentThread().getName());
                        // A null response is ignored without any message; the flow then reaches
                        // onComplete, which hides the loading indicator.
                        if (workerTrackResponse != null) {
                            if (workerTrackResponse.getCode() == 0) {
                                final WorkerTrackResponse.DataBean dataBean = workerTrackResponse.getData();
                                if (dataBean != null) {
                                    ImageLoader.loadHeadImage(
                                            activity,
                                            dataBean.getHeadImgUrl(),
                                            mHeadImg);

                                    mWorkerName.setText(dataBean.getWorkerName());
                                    mProject.setText(dataBean.getProjectName());
                                    // An empty time is shown as a fixed placeholder; otherwise the
                                    // seconds are dropped, so "08:05:30" is shown as "08:05".
                                    final String txtIn = TextUtils.isEmpty(dataBean.getFirstInTime()) ? "未签入" : DateUtil.reformat(dataBean.getFirstInTime(), "HH:mm:ss", "HH:mm");
                                    mIn.setText(getString(R.string.sign_in, txtIn));
                                    final String txtOut = TextUtils.isEmpty(dataBean.getLastOutTime()) ? "未签出" : DateUtil.reformat(dataBean.getLastOutTime(), "HH:mm:ss", "HH:mm");
                                    mOut.setText(getString(R.string.sign_out, txtOut));

                                    if (ListUtil.isNotEmpty(dataBean.getList())) {
                                        // lastLatLng holds the last point that was actually drawn,
                                        // not the previous list entry, so a segment links points
                                        // across any entries skipped by the filter.
                                        LatLng lastLatLng = null;
                                        String stayStartDate = "";
                                        for (int i = 0; i < dataBean.getList().size(); i++) {
                                            final WorkerTrackResponse.DataBean.ListBean listBean = dataBean.getList().get(i);
                                            // A point is kept only if both its latitude and
                                            // longitude are non-zero. A point flagged hasOut is
                                            // kept only when it is also flagged hasOutStart or
                                            // hasOutEnd.
                                            if (listBean.getLat() != 0 && listBean.getLng() != 0 && (!listBean.isHasOut() || listBean.isHasOutStart() || listBean.isHasOutEnd())) {
                                                LatLng latLng = new LatLng(listBean.getLat(), listBean.getLng());
                                                // The first kept point has no earlier point, so only
                                                // its marker is drawn and no segment.
                                                if (lastLatLng != null) {
                                                    List<LatLng> points = new ArrayList<>(2);
                                                    points.add(lastLatLng);
                                                    points.add(latLng);
                                                    // A segment ending at a loss-end point gets the
                                                    // special style only when both the preceding list
                                                    // entry (index i - 1) and this point are flagged
                                                    // hasInRail. Only that branch passes true and stores
                                                    // the segment's start and end times, which are the
                                                    // extras showLossInfoWindow reads.
                                                    if (listBean.isHasLossEnd()) {
                                                        if (dataBean.getList().get(i - 1).isHasInRail() && listBean.isHasInRail()) {
                                                            final Overlay overlay = BaiduMapUtil.addPolyline(baiduMap, true, points, Color.parseColor("#FFFC4E3B"));
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("start", dataBean.getList().get(i - 1).getCreateDate());
                                                            bundle.putString("end", listBean.getCreateDate());
                                                            overlay.setExtraInfo(bundle);
                                                        } else {
                                                            BaiduMapUtil.addPolyline(baiduMap, false, points, Color.parseColor("#FF50E3C2"));
                                                        }
                                                    } else {
                                                        BaiduMapUtil.addPolyline(baiduMap, false, points, Color.parseColor("#FF50E3C2"));
                                                    }
                                                }
                                                // The plain point icon is used only when none of the
                                                // start, end or stay flags is set. A point flagged
                                                // both start and end gets two markers, the in icon
                                                // and the out icon.
                                                boolean hasMarker = true;
                                                if (listBean.isHasStart()) {
                                                    BaiduMapUtil.addMarker(baiduMap, latLng, inIcon);
                                                    // The start point re-centres the map and resets the
                                                    // zoom to 18, so the view opens on where the track
                                                    // begins.
                                                    BaiduMapUtil.moveToPoint(baiduMap, latLng);
                                                    BaiduMapUtil.setZoomLevel(baiduMap, 18.0F);
                                                    Log.d(TAG, "onNext() called with: workerTrackResponse = [" + workerTrackResponse + "]");
                                                    hasMarker = false;
                                                }
                                                if (listBean.isHasEnd()) {
                                                    BaiduMapUtil.addMarker(baiduMap, latLng, outIcon);
                                                    hasMarker = false;
                                                }
                                                if (listBean.isHasStay()) {
                                                    // stayStartDate is kept across loop passes until a
                                                    // stay-end point uses it. For example, stay start at
                                                    // 10:00, then a stay point, then stay end at 10:45
                                                    // gives one stay marker at the last point with start
                                                    // 10:00 and end 10:45, and no plain markers at any
                                                    // of the three.
                                                    if (listBean.isHasStayStart()) {
                                                        stayStartDate = listBean.getCreateDate();
                                                    }
                                                    if (listBean.isHasStayEnd()) {
                                                        final Overlay overlay = BaiduMapUtil.addMarker(baiduMap, latLng, stayIcon);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putBoolean("stay_point", true);
                                                        bundle.putString("start", stayStartDate);
                                                        bundle.putString("end", listBean.getCreateDate());
                                                        overlay.setExtraInfo(bundle);
                                                    }
                                                    hasMarker = false;
                                                }
                                                if (hasMarker) {
                                                    BaiduMapUtil.addMarker(baiduMap, latLng, pointIcon);
                                                }
                                                lastLatLng = latLng;
                                            } else {
                                                // Points removed by the filter are only logged; they
                                                // leave no marker and do not update lastLatLng.
                                                Log.d(TAG, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A non-zero code passes its message to showToast. A null
                                // response is ignored.
                                showToast(workerTrackResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from either request end up here. onComplete is not called after
                        // an error, so dismissLoading only runs on the path without errors.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // initMap has to run before the two listeners are set, because it is what assigns
        // baiduMap.
        initMap();
        baiduMap.setOnPolylineClickListener(this::showLossInfoWindow);
        baiduMap.setOnMarkerClickListener(this::showStayInfoWindow);
    }

    @Override
    public void onDestroy() {
        // Overlays are cleared before the base teardown, and the four icon bitmaps are recycled
        // after it; the bitmaps are created once per fragment instance.
        baiduMap.clear();
        super.onDestroy();
        inIcon.recycle();
        outIcon.recycle();
        stayIcon.recycle();
        pointIcon.recycle();
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed together with the view, before the base teardown, while
        // baiduMap is kept for onDestroy.
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed on to the MapView so it follows the fragment's lifecycle.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 失联区间点击监听，展示失联信息 InfoWindow
     *
     * @param polyline 线Overlay
     * @return false
     */
    private boolean showLossInfoWindow(Polyline polyline) {
        // Every polyline tap returns false. Only dotted lines, which are the loss segments that
        // carry time extras, open a window.
        Log.d(TAG, "onPolylineClick() called with: polyline = [" + polyline.isDottedLine() + "]");
        if (polyline.isDottedLine()) {
            final LatLng start = polyline.getPoints().get(0);
            final LatLng end = polyline.getPoints().get(polyline.getPoints().size() - 1);
            // The window is placed at the midpoint of the first and last points. For example,
            // (30.0, 120.0) and (30.2, 120.4) give (30.1, 120.2).
            final LatLng position = new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);

            final Bundle bundle = polyline.getExtraInfo();
            final Date startDate = DateUtil.parse("yyyy-MM-dd HH:mm:ss", bundle.getString("start"));
            final Date endDate = DateUtil.parse("yyyy-MM-dd HH:mm:ss", bundle.getString("end"));
            String title = "";
            if (startDate != null && endDate != null) {
                final Map<String, Object> map = DateUtil.getTimeDiff(startDate, endDate);
                // The hour count always appears in the title, and minutes are added only when
                // non-zero, so 1 hour and 0 minutes reads as just the hour part. The minute value
                // is unboxed as a long.
                title = "失联" + map.get("hour") + "小时";
                if ((long) map.get("minute") != 0) {
                    title += map.get("minute") + "分钟";
                }
            }
            final View infoWindowView = LayoutInflater.from(activity).inflate(R.layout.track_info_window_layout, null);
            final TextView titleView = infoWindowView.findViewById(R.id.title);
            titleView.setText(title);
            final TextView contentView = infoWindowView.findViewById(R.id.content);
            // The body shows the span in the form "HH:mm~HH:mm", using the same two parsed dates
            // as the title.
            contentView.setText(DateUtil.format("HH:mm", startDate) + "~" + DateUtil.format("HH:mm", endDate));
            final InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick() {
                    // Tapping the window hides it; nothing else closes it here.
                    baiduMap.hideInfoWindow();
                }
            };
            InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoWindowView), position, 0, listener);
            baiduMap.showInfoWindow(infoWindow);
        }
        return false;
    }

    /**
     * 停留区间点击监听，展示停留信息 InfoWindow
     *
     * @param marker 点Marker
     * @return false
     */
    private boolean showStayInfoWindow(Marker marker) {
        // Markers with no extras, and markers whose extras lack the stay_point flag (getBoolean
        // then gives false), are ignored. This covers the start, end and plain markers.
        final Bundle bundle = marker.getExtraInfo();
        if (bundle != null) {
            final boolean stayPoint = bundle.getBoolean("stay_point");
            if (stayPoint) {
                final Date startDate = DateUtil.parse("yyyy-MM-dd HH:mm:ss", bundle.getString("start"));
                final Date endDate = DateUtil.parse("yyyy-MM-dd HH:mm:ss", bundle.getString("end"));

                String title = "";
                if (startDate != null && endDate != null) {
                    final Map<String, Object> map = DateUtil.getTimeDiff(startDate, endDate);
                    title = "停留" + map.get("hour") + "小时";
                    if ((long) map.get("minute") != 0) {
                        title += map.get("minute") + "分钟";
                    }
                }
                final View infoWindowView = LayoutInflater.from(activity).inflate(R.layout.track_info_window_layout, null);
                final TextView titleView = infoWindowView.findViewById(R.id.title);
                titleView.setText(title);
                final TextView contentView = infoWindowView.findViewById(R.id.content);
                contentView.setText(DateUtil.format("HH:mm", startDate) + "~" + DateUtil.format("HH:mm", endDate));
                final InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        baiduMap.hideInfoWindow();
                    }
                };
                // Unlike the loss window, this window is anchored at the marker's own position.
                InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoWindowView), marker.getPosition(), 0, listener);
                baiduMap.showInfoWindow(infoWindow);

            }
        }
        // Returns false for every marker, whether or not a window was shown.
        return false;
    }

    @OnClick({R.id.refresh, R.id.normal_locate, R.id.satellite_locate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                // Refresh clears the map and reloads for the same trackDate, with no new date.
                baiduMap.clear();
                lazyLoad();
                initialized = false;
                break;
            case R.id.normal_locate:
                // The map type takes effect at once and is also saved, so initMap applies it the
                // next time the map is set up.
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                MmkvStore.getInstance(getContext())
                        .put(MmkvStore.StorageType.MAP_TYPE,
                                WorkerTrackFragment.class.getSimpleName(),
                                BaiduMap.MAP_TYPE_NORMAL);
                break;
            case R.id.satellite_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                MmkvStore.getInstance(getContext())
                        .put(MmkvStore.StorageType.MAP_TYPE,
                                WorkerTrackFragment.class.getSimpleName(),
                                BaiduMap.MAP_TYPE_SATELLITE);
                break;
            default:
                break;
        }
    }
}
