/*
 * Shows a project's live site map: it draws the project's electronic fence, places one avatar
 * marker per worker who has not signed out, and opens a worker detail card when a marker is
 * tapped. Each loader requests data through ApiRequests, switches threads with RxSchedulers,
 * registers its subscription with addDisposable2, and draws onto the shared baiduMap, so initMap
 * must have run before any load. Marker taps read the worker record stored on the marker, record
 * its workerJid for the track button, and fill mCardView with one of three card layouts chosen by
 * attend way. The refresh button clears every overlay and repeats map setup and loading, and the
 * chosen map type is saved in MmkvStore so it survives restarts.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.calendar.constant.AttendWay;
import com.solravio.calendar.constant.WorkerAttendState;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ElcFenceDataResponse;
import com.solravio.jtg.bgt.entity.WorkerLastAttendResponse;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkerTrackActivity;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时位置
 *
 */
public class ProjectSiteFragment extends BaseFragment {
    private static final String TAG = "ProjectSiteFragment";
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Holds at most one worker card at a time: each card builder removes the previous content
     * first, and any tap on the map or on a map POI hides it.
     */
    @BindView(R.id.cardView)
    CardView mCardView;

    /**
     * Read from the "project_id" argument in initViews and sent with every request and to the
     * track screen; if no arguments are set it stays null.
     */
    private String projectId;
    /**
     * Worker id of the most recently tapped marker, written by showWorkerCard and read by
     * trackClickListener.
     */
    private String workerJid;
    /**
     * Taken from mMapView in initMap, which initViews calls; every loader and listener assumes it
     * is already set.
     */
    private BaiduMap baiduMap;

    private boolean loaded2;

    /**
     * Draws one circle per attendance spot, centred on the spot's latitude/longitude with its
     * attend range as the size; a null response, a non-zero code or an empty list adds nothing.
     */
    private void loadAttendSpots() {
        showLoading();

        ApiRequests.getAttendSpotList(projectId, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<AttendSpotListResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with the base fragment lets it be disposed
                        // together with the fragment's other requests.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<AttendSpotListResponse>> response) {
                        if (response != null && response.getCode() == 0) {
                            List<AttendSpotListResponse> responseData = response.getData();
                            if (responseData != null && !responseData.isEmpty()) {
                                for (int i = 0; i < responseData.size(); i++) {
                                    AttendSpotListResponse responseBean = responseData.get(i);
                                    LatLng latLng = new LatLng(responseBean.getLat(), responseBean.getLng());
                                    BaiduMapUtil.addSafeCircle(baiduMap,
                                            latLng,
                                            responseBean.getAttendRange());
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
     * Draws the project's electronic fence as a single polygon whose vertices are the returned
     * points in response order; as with the other loaders, only a response with code 0 and a
     * non-empty list draws anything.
     */
    private void loadFenceData() {
        showLoading();

        ApiRequests.listElcFenceDataByDate(projectId, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<ElcFenceDataResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<ElcFenceDataResponse>> response) {
                        if (response != null && response.getCode() == 0) {
                            List<ElcFenceDataResponse> responseData = response.getData();
                            if (responseData != null && !responseData.isEmpty()) {
                                // Sized up front because each response item becomes exactly one
                                // vertex.
                                List<LatLng> latLngList = new ArrayList<>(responseData.size());
                                for (int i = 0; i < responseData.size(); i++) {
                                    ElcFenceDataResponse responseBean = responseData.get(i);
                                    latLngList.add(new LatLng(responseBean.getLat(), responseBean.getLng()));
                                }

                                BaiduMapUtil.drawDefaultPolygonFit(baiduMap, latLngList);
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
     * Places a marker for each worker's last known location, with a border color that reflects the
     * worker's attend state, and then swaps in the real avatar once it loads.
     */
    private void loadWorkerLocations() {
        showLoading();

        ApiRequests.getLastAttendance(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerLastAttendResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkerLastAttendResponse response) {
                        if (response != null && response.getCode() == 0) {
                            if (ListUtil.isNotEmpty(response.getData())) {
                                for (WorkerLastAttendResponse.DataBean bean : response.getData()) {
                                    // Signed-out workers get no marker, so they can never be
                                    // tapped and their card never opens from this map.
                                    if (WorkerAttendState.getWorkerAttendState(bean.getWorkerState()) == WorkerAttendState.SIGN_OUT) {
                                        continue;
                                    }

                                    LatLng latLng = new LatLng(bean.getLastLocusLat(), bean.getLastLocusLng());

                                    LayoutInflater localInflater = LayoutInflater.from(activity);
                                    // A fresh view is inflated with no parent for each worker,
                                    // because every marker keeps and later re-renders its own
                                    // view.
                                    View markView = localInflater.inflate(R.layout.location_head_layout, null);

                                    CircleImageView headImg = markView.findViewById(R.id.head_img);

                                    // Normal, out-of-fence and missing states each get their own
                                    // border color; any other state keeps the layout's default
                                    // border.
                                    switch (WorkerAttendState.getWorkerAttendState(bean.getWorkerState())) {
                                        case NORMAL:
                                            setMarkerBorder(headImg, ContextCompat.getColor(activity, R.color.FF3ECF));
                                            break;
                                        case OUT_OF_FENCE:
                                            setMarkerBorder(headImg, ContextCompat.getColor(activity, R.color.FFFF7C));
                                            break;
                                        case MISS:
                                            setMarkerBorder(headImg, ContextCompat.getColor(activity, R.color.FFFC4E));
                                            break;
                                        default:
                                            break;
                                    }

                                    // BitmapDescriptorFactory.fromView renders the view into a
                                    // bitmap at this moment, so later changes to headImg only show
                                    // once the icon is rebuilt.
                                    Marker marker = BaiduMapUtil.addMarker(baiduMap,
                                            latLng,
                                            BitmapDescriptorFactory.fromView(markView));

                                    // The worker record is attached under "workInfo" so
                                    // showWorkerCard can read it back from the tapped marker.
                                    Bundle extBundle = new Bundle();
                                    extBundle.putSerializable("workInfo", bean);
                                    marker.setExtraInfo(extBundle);

                                    // A URL starting with "http" (which also matches "https") is
                                    // used as given; any other non-empty path such as "a/b.jpg"
                                    // gets a fixed image host prepended, and both forms go through
                                    // toThumbnailUrl. An empty URL leaves imgThum null, so no
                                    // image is loaded.
                                    String imgThum = null;
                                    String headImgUrl = bean.getHeadImgUrl();
                                    if (!TextUtils.isEmpty(headImgUrl)) {
                                        if (bean.getHeadImgUrl().startsWith("http")) {
                                            imgThum = ImageLoader.toThumbnailUrl(headImgUrl);
                                        } else {
                                            imgThum = ImageLoader.toThumbnailUrl("https://images.example/" + headImgUrl);
                                        }
                                    }

                                    // Glide loads the bitmap off the main thread and calls
                                    // onResourceReady later, so the marker first appears with the
                                    // layout's default head image.
                                    if (!TextUtils.isEmpty(imgThum)) {
                                        Glide.with(activity)
                                                .asBitmap()
                                                .load(imgThum)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        headImg.setImageBitmap(resource);
                                                        // Re-renders the updated view into a new bitmap,
                                                        // because the icon built earlier is a snapshot and
                                                        // does not track changes to headImg.
                                                        marker.setIcon(BitmapDescriptorFactory.fromView(markView));
                                                    }
                                                });
                                    }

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

    private void initMap() {
        // Also run on refresh after baiduMap.clear(), so it restores the stored map type and zoom
        // level 18 each time.
        baiduMap = mMapView.getMap();
        // The value saved by the map-type buttons is read here; when nothing has been saved the
        // default is 1, the same value the normal-map button writes.
        int mapType = (int) MmkvStore.getInstance(getContext())
                .getValue(MmkvStore.StorageType.MAP_TYPE, ProjectSiteFragment.class.getSimpleName(), 1);
        baiduMap.setMapType(mapType);
        mMapView.showZoomControls(false);
        MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
        mapStatusBuilder.zoom(18);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build());

        baiduMap.setMapStatus(mapStatusUpdate);
    }

    public static ProjectSiteFragment newInstance() {
        return new ProjectSiteFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_site;
    }

    @Override
    protected void lazyLoad() {
        // Loads the fence and the worker markers as two separate requests; each one shows the
        // loading indicator and dismisses it in its own onComplete.
        loadFenceData();
        loadWorkerLocations();
    }

    @Override
    protected void initViews() {
        // projectId is read before super.initViews() and initMap() run; initMap must come before
        // the listeners below because it is what assigns baiduMap.
        Bundle bundle = getArguments();
        if (bundle != null) {
            projectId = bundle.getString("project_id");
        }
        super.initViews();
        initMap();

        // A marker tap opens that worker's card, using the record stored on the marker in
        // loadWorkerLocations.
        baiduMap.setOnMarkerClickListener(marker -> showWorkerCard(marker));
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                // A tap anywhere on the map, or on a POI below, hides the open worker card.
                mCardView.setVisibility(View.GONE);
            }

            /**
             * 地图内 Poi 被点击
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                mCardView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // MapView must receive the host's lifecycle events, which is why onDestroy, onPause and
        // onResume are forwarded.
        mMapView.onDestroy();
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Handles the toolbar buttons and the card; a tap on the card matches no case, so it does
     * nothing.
     */
    @OnClick({R.id.refresh, R.id.normal_locate,
            R.id.satellite_locate, R.id.cardView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                mCardView.setVisibility(View.GONE);
                // Clearing removes the fence, circles and markers so the reload below does not
                // draw them twice; the card is hidden because its marker no longer exists.
                baiduMap.clear();

                initMap();

                lazyLoad();
                break;
            case R.id.normal_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                // The choice is saved under this fragment's class name, which is the same key
                // initMap reads.
                MmkvStore.getInstance(getContext())
                        .putValue(MmkvStore.StorageType.MAP_TYPE, ProjectSiteFragment.class.getSimpleName(), 1);
                break;
            case R.id.satellite_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                MmkvStore.getInstance(getContext())
                        .putValue(MmkvStore.StorageType.MAP_TYPE, ProjectSiteFragment.class.getSimpleName(), BaiduMap.MAP_TYPE_SATELLITE);
                break;
        }
    }

    /**
     * Gives the avatar a border of width 4 in the given color; used to show the worker's attend
     * state on the marker.
     */
    private void setMarkerBorder(CircleImageView headImg, @ColorInt
            int color) {
        headImg.setBorderColor(color);
        headImg.setBorderWidth(4);
    }

    /**
     * Reads the worker record from the marker, saves its workerJid for the track button, and
     * builds the card that matches the record's current attend way. If the record is missing it
     * returns true and shows nothing; attend ways with no case below leave the card as it was.
     */
    private boolean showWorkerCard(Marker marker) {
        WorkerLastAttendResponse.DataBean attendWorkBean
                = (WorkerLastAttendResponse.DataBean) marker.getExtraInfo().getSerializable("workInfo");
        if (null == attendWorkBean) {
            return true;
        }

        workerJid = attendWorkBean.getWorkerJid();

        // Three attend ways share the machine card layout and differ only in the label passed in;
        // single-app and legwork each have their own layout.
        switch (AttendWay.getAttendWayEnum(attendWorkBean.getCurrentAttendType())) {
            case SINGLE_BY_APP:
                addSingleAppCard(mCardView, attendWorkBean);
                break;
            case MACHINE_BY_APP:
                addMachineCard(mCardView, attendWorkBean, "手机考勤机模式考勤");
                break;
            case GROUP_BY_APP:
                addMachineCard(mCardView, attendWorkBean, "班组长/代班组长帮忙考勤");
                break;
            case MACHINE:
                addMachineCard(mCardView, attendWorkBean, "人脸考勤设备考勤");
                break;
            case LEGWORK:
                addLegworkCard(mCardView, attendWorkBean);
                break;
        }
        return false;
    }

    private void addLegworkCard(ViewGroup cardView, WorkerLastAttendResponse.DataBean attendWorkBean) {
        // Removing the old content first keeps the card to a single child when markers are tapped
        // one after another.
        cardView.removeAllViews();
        View card = LayoutInflater.from(activity)
                .inflate(R.layout.user_track_layout3, null);
        ImageLoader.loadThumbnail(activity, attendWorkBean.getHeadImgUrl(),
                card.findViewById(R.id.head_img));
        ((TextView) card.findViewById(R.id.worker_name))
                .setText(attendWorkBean.getWorkerName());
        ((TextView) card.findViewById(R.id.address))
                .setText(attendWorkBean.getLastLocusAddress());
        // The track button opens the track screen for workerJid, which showWorkerCard set just
        // before this card was built.
        card.findViewById(R.id.track).setOnClickListener(trackClickListener);
        ((TextView) card.findViewById(R.id.upload_time))
                .setText(DateUtil.reformatDate(attendWorkBean.getLastLocusTime(),
                        "yyyy-MM-dd HH:mm:ss", "HH:mm"));

        cardView.addView(card);
        cardView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the shared card for machine-style attendance, showing the attend way label and the
     * first sign-in and last sign-out times.
     */
    private void addMachineCard(ViewGroup cardView, WorkerLastAttendResponse.DataBean attendWorkBean, String attendWay) {
        cardView.removeAllViews();
        View card = LayoutInflater.from(activity)
                .inflate(R.layout.user_track_layout2, null);
        ImageLoader.loadThumbnail(activity, attendWorkBean.getHeadImgUrl(),
                card.findViewById(R.id.head_img));
        ((TextView) card.findViewById(R.id.worker_name)).setText(attendWorkBean.getWorkerName());
        ((TextView) card.findViewById(R.id.attend_way)).setText(attendWay);

        // A sign-in time such as "07:58:40" is shown as "07:58"; an empty value shows placeholder
        // text in a highlight color. Sign-out below follows the same rule.
        if (!TextUtils.isEmpty(attendWorkBean.getFirstInTime())) {
            ((TextView) card.findViewById(R.id.tv_in))
                    .setText(DateUtil.reformatDate(attendWorkBean.getFirstInTime(), "HH:mm:ss", "HH:mm"));
        } else {
            ((TextView) card.findViewById(R.id.tv_in)).setText("未签入");
            ((TextView) card.findViewById(R.id.tv_in)).setTextColor(ContextCompat.getColor(activity, R.color.F66D61));
        }

        if (!TextUtils.isEmpty(attendWorkBean.getLastOutTime())) {
            ((TextView) card.findViewById(R.id.tv_out))
                    .setText(DateUtil.reformatDate(attendWorkBean.getLastOutTime(), "HH:mm:ss", "HH:mm"));
        } else {
            ((TextView) card.findViewById(R.id.tv_out)).setText("未签出");
            ((TextView) card.findViewById(R.id.tv_out)).setTextColor(ContextCompat.getColor(activity, R.color.F66D61));
        }
        cardView.addView(card);
        cardView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the card for single-app attendance, with a track button, last address and last
     * location time, plus a line for missed and out-of-range time.
     */
    private void addSingleAppCard(ViewGroup cardView, WorkerLastAttendResponse.DataBean attendWorkBean) {
        cardView.removeAllViews();
        View card = LayoutInflater.from(activity)
                .inflate(R.layout.user_track_layout, null);
        ImageLoader.loadThumbnail(activity, attendWorkBean.getHeadImgUrl(),
                card.findViewById(R.id.head_img));
        ((TextView) card.findViewById(R.id.worker_name))
                .setText(attendWorkBean.getWorkerName());
        card.findViewById(R.id.track).setOnClickListener(trackClickListener);
        StringBuilder builder = new StringBuilder();
        // The text parts are joined with a comma only when both values are positive: loss 2 and
        // out 1 gives "missed,out", loss 2 and out 0 gives only "missed", and both 0 leaves the
        // text empty.
        if (attendWorkBean.getLossHours() > 0) {
            builder.append(
                    getString(R.string.miss_time,
                            DateUtil.formatHoursMinutes(attendWorkBean.getLossHours())));
        }
        if (attendWorkBean.getLossHours() > 0 &&
                attendWorkBean.getOutHours() > 0) {
            builder.append(",");
        }
        if (attendWorkBean.getOutHours() > 0) {
            builder.append(
                    getString(R.string.out_time,
                            DateUtil.formatHoursMinutes(attendWorkBean.getOutHours())));
        }
        TextView textView = card.findViewById(R.id.miss_time);
        // Empty text hides the line, so it takes no space on the card.
        if (TextUtils.isEmpty(builder.toString())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(builder.toString());
        }

        // the miss/out time line is always hidden for now
        textView.setVisibility(View.GONE);

        ((TextView) card.findViewById(R.id.address))
                .setText(attendWorkBean.getLastLocusAddress());
        ((TextView) card.findViewById(R.id.last_time))
                .setText(DateUtil.reformatDate(attendWorkBean.getLastLocusTime(),
                        "yyyy-MM-dd HH:mm:ss", "HH:mm"));

        cardView.addView(card);
        cardView.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by the track buttons on the legwork and single-app cards; it opens the track screen
     * for the last tapped worker in the current project.
     */
    private View.OnClickListener trackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // No worker has been tapped yet, or the record had no id, so there is nothing to
            // track.
            if (TextUtils.isEmpty(workerJid)) {
                return;
            }

            WorkerTrackActivity.start(activity, projectId, workerJid);
        }
    };
}
