/*
 * Shows the selected project on a Baidu map, with its electronic fence polygon, worker location
 * markers, a sliding news panel and buttons that open other screens. refreshProject reads the
 * chosen project from MainActivity and retags the MobPush device. It then chains two network
 * calls, fence data first and last attendance second, and both draw on the baiduMap set up by
 * initMap during initViews, so initViews must have run first. It may also raise reminder dialogs
 * from project flags. A main-looper Handler reposts a runnable every five seconds until onDestroy
 * removes it, and the MapView follows the fragment's pause, resume and destroy-view callbacks.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mob.pushsdk.MobPush;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.calendar.constant.WorkerAttendState;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.ElcFenceDataResponse;
import com.solravio.jtg.bgt.entity.WorkerLastAttendResponse;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.Md5Util;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.ParamUtils;
import com.solravio.jtg.bgt.helper.TextSpanHelper;
import com.solravio.jtg.bgt.helper.UserHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AiPredictionReportActivity;
import com.solravio.jtg.bgt.ui.activity.InspectionStationActivity;
import com.solravio.jtg.bgt.ui.activity.MainActivity;
import com.solravio.jtg.bgt.ui.activity.ProjectWorkerActivity;
import com.solravio.jtg.bgt.ui.activity.RightsActivity;
import com.solravio.jtg.bgt.ui.activity.SubscribeJobActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerMarketActivity;
import com.solravio.jtg.bgt.ui.dialog.AiReportReminderDialog;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;

import cn.calririo.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page fragment
 */
public class HomePageFragment extends BaseFragment {
    private static final String TAG = "HomePageFragment";
    /**
     * Request code whose RESULT_OK result makes onActivityResult reload the project;
     * RightsActivity is started with 153 instead, which falls to the default branch there.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Bound to the main looper, so refreshRunnable runs on the UI thread whichever thread posts
     * it.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run calls onRefreshTick and then reposts itself, so once scheduleRefresh has been
     * called the tick repeats every five seconds until onDestroy removes the callback.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            onRefreshTick();
            scheduleRefresh();
        }
    };

    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.check)
    TextView mCheck;
    @BindView(R.id.slide_container)
    SlidingUpPanelLayout mSlideContainer;
    @BindView(R.id.tv_more_news)
    TextView mCollapsedView;
    @BindView(R.id.worker_market)
    TextView mWorkerMarket;
    @BindView(R.id.subscribe_job)
    TextView mSubscribeJob;
    @BindView(R.id.inspection)
    ImageView mInspection;
    /**
     * Set from MainActivity.chooseProjectData in refreshProject and null before that; the fence
     * chain, the dialog actions and the check button all read it.
     */
    private ChooseProjectResponse.DataBean projectData;
    /**
     * 百度地图对象
     */
    private BaiduMap baiduMap;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /**
     * Restores the map type saved under this class's simple name, defaulting to MAP_TYPE_NORMAL;
     * the normal and satellite buttons write the same key, so the choice is kept for the next
     * start. Zoom is fixed at 18 and the zoom buttons are hidden.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        // 获取地图显示样式
        int mapType = (int) MmkvStore.getInstance(getContext()).get(MmkvStore.StorageType.MAP_TYPE, HomePageFragment.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMapType(mapType);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.setMapStatus(mapStatusUpdate);
    }


    @Override
    protected void lazyLoad() {
        // Loading is deferred to lazyLoad, so project data is fetched when the base class triggers
        // it rather than at view creation.
        refreshProject();
    }

    /**
     * Does nothing while isImmersionEnabled() is false, the same guard refreshProject uses before
     * touching views.
     */
    public void setInspectionVisible(boolean visible) {
        if (!isImmersionEnabled()) {
            return;
        }
        mInspection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void refreshProject() {
        if (!isImmersionEnabled()) {
            return;
        }
        // Only a MainActivity host supplies the project; under another host projectData keeps
        // whatever value it already had.
        if (activity instanceof MainActivity) {
            projectData = ((MainActivity) activity).chooseProjectData;
        }
        // A project counts only with a non-empty jid; otherwise the else branch shows the
        // no-project text and resets push tags to the defaults.
        if (projectData != null && !TextUtils.isEmpty(projectData.getProjectJid())) {
            // Tags are cleared before adding, so the device carries one project tag at a time. The
            // tag is the MD5 of "jid_uid", with uid taken from the stored user_uid value or empty:
            // jid P1 and uid 42 hash the string "P1_42".
            MobPush.cleanTags();
            String tag = Md5Util.md5(String.format("%s_%s", projectData.getProjectJid(), getValue("user_uid", "")));
            MobPush.addTags(ParamUtils.mergeWithDefaults(new String[]{tag}));

            scheduleRefresh();
            if (!TextUtils.isEmpty(projectData.getProjectName())) {
                mProjectName.setText(projectData.getProjectName());
            }
            mProjectName.setTextColor(ContextCompat.getColor(activity, R.color.FF3333));
            // Removes the previous project's polygon and markers before the new fence and workers
            // are drawn.
            baiduMap.clear();
            // The fence result is observed on the main thread because onFenceResponse draws on the
            // map; flatMap then switches to the last-attendance request. Only that second result
            // reaches onNext, where a response with code 0 and non-null data is drawn. An error
            // from either request ends in showError.
            ApiRequests.listElcFenceData(projectData.getProjectJid())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(response -> onFenceResponse(response))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<WorkerLastAttendResponse>() {
                        @Override
                        public void onNext(WorkerLastAttendResponse response) {
                            if (response != null && response.getCode() == 0 && response.getData() != null) {
                                showWorkerMarkers(response.getData());
                            }
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            showError(throwable);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable2(d);
                        }
                    });

            // The reminder's btn dismisses it and opens the AI prediction report for this
            // project's jid.
            if (projectData.isHasAiWarn()) {
                new AiReportReminderDialog.Builder(activity)
                        .setOnClickListener(R.id.btn, (dialog, view) -> onAiWarnConfirm(dialog, view))
                        .show();
            }
            // A positive count shows a two-button reminder. Its cancel button only closes it; the
            // ensure button opens RightsActivity.
            int num = projectData.getReceivedNum();
            if (num > 0) {
                String content = String.format("你有%d条欠薪线索件未接收，超过3个自然日未接收，系统自动流转至属地监察机构，内部调解成功的将不再流转，请尽快处理！ ", num);
                // Colours only the count. Its start is the first index of the count's text, found
                // first because the count is formatted before any other digit in the message, and
                // its length is the digit count; num 12 colours two characters.
                SpannableString spannableString = TextSpanHelper.makeColorSpanByLength(content,
                        ContextCompat.getColor(requireContext(), R.color.FFFC4E),
                        content.indexOf(String.valueOf(num)),
                        String.valueOf(num).length());
                new DoubleButtonDialogs.DoubleButtonBuilder(requireContext())
                        .setTitle("重要提醒")
                        .setContent(spannableString)
                        .setCancelText("关闭")
                        .setOnClickListener(R.id.tv_cancel, (dialog, view) -> onCancelClick(dialog, view))
                        .setEnsureText("查看详情")
                        .setOnClickListener(R.id.tv_ensure, (dialog, view) -> onRightsClick(dialog, view))
                        .show();
            }
        } else {
            mProjectName.setText("暂无项目");
            MobPush.cleanTags();
            MobPush.addTags(ParamUtils.getDefaultParams());
        }
    }

    /**
     * Each fence point becomes a LatLng in list order, and all points form one polygon that is
     * fitted to the map with padding arguments 0, 150, 0, 0. The attendance request is returned
     * whatever the fence response was, so a failed code or an empty list still leads to worker
     * markers. projectData is read when this runs, not when the chain was built.
     */
    private io.reactivex.ObservableSource<WorkerLastAttendResponse> onFenceResponse(BaseResponse<List<ElcFenceDataResponse>> response) throws Exception {
        if (response != null && response.getCode() == 0) {
            List<ElcFenceDataResponse> list = response.getData();
            if (list != null && !list.isEmpty()) {
                List<LatLng> polygons = new ArrayList<>(list.size());
                for (int i = 0; i < list.size(); i++) {
                    ElcFenceDataResponse elcFenceDataResponse = list.get(i);
                    polygons.add(new LatLng(elcFenceDataResponse.getLat(), elcFenceDataResponse.getLng()));
                }
                baiduMap.clear();
                BaiduMapUtil.drawDefaultPolygonFitPadded(baiduMap, polygons, 0, 150, 0, 0);
            }
        }
        return ApiRequests.getLastAttendance(projectData.getProjectJid()).subscribeOn(Schedulers.io());
    }

    private void onAiWarnConfirm(BaseDialog dialogs, View view) {
        dialogs.dismiss();
        AiPredictionReportActivity.start(activity, projectData.getProjectJid());
    }

    private static void onCancelClick(BaseDialog dialogs, View view) {
        dialogs.dismiss();
    }

    private void onRightsClick(BaseDialog dialogs, View view) {
        // Started from this fragment with request code 153, so the result comes back to
        // onActivityResult, where only REQUEST_CODE reloads the project.
        RightsActivity.start(this, projectData.getProjectJid(), 153);
        dialogs.dismiss();
    }


    /**
     * 定时刷新，间隔5秒
     */
    private void scheduleRefresh() {
        // Posts refreshRunnable once after 5000 ms; the runnable then keeps itself going.
        handler.postDelayed(refreshRunnable, 5 * 1000L);
    }

    private void onRefreshTick() {
        // 暂无刷新操作
    }

    /**
     * 展示工人头像和定位
     */
    private void showWorkerMarkers(List<WorkerLastAttendResponse.DataBean> workers) {
        // Workers whose state maps to SIGN_OUT are skipped before any view is inflated; the others
        // get a marker at their last tracked position.
        for (WorkerLastAttendResponse.DataBean data : workers) {
            WorkerAttendState state = WorkerAttendState.getWorkerAttendState(data.getWorkerState());
            if (state == WorkerAttendState.SIGN_OUT) {
                continue;
            }
            LatLng point = new LatLng(data.getLastLocusLat(), data.getLastLocusLng());
            // Each worker gets its own inflated view, captured by the Glide callback so the icon
            // can be rebuilt from it later.
            View locationView = LayoutInflater.from(activity).inflate(R.layout.location_head_layout, null);
            CircleImageView headImage = locationView.findViewById(R.id.head_img);
            // The border colour shows the attendance state: normal, out of fence and missing each
            // have their own colour.
            switch (WorkerAttendState.getWorkerAttendState(data.getWorkerState())) {
                case NORMAL:
                    setHeadBorderColor(headImage, ContextCompat.getColor(activity, R.color.FF3ECF));
                    break;
                case OUT_OF_FENCE:
                    setHeadBorderColor(headImage, ContextCompat.getColor(activity, R.color.FFFF7C));
                    break;
                case MISS:
                    setHeadBorderColor(headImage, ContextCompat.getColor(activity, R.color.FFFC4E));
                    break;
                case SIGN_OUT:
                    setHeadBorderColor(headImage, ContextCompat.getColor(activity, R.color.FF8585));
                    break;
                default:
                    break;
            }
            // fromView turns the view into a bitmap, so the marker first shows the coloured border
            // around the layout's default head image.
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .perspective(true)
                    .animateType(MarkerOptions.MarkerAnimateType.grow)
                    .icon(BitmapDescriptorFactory.fromView(locationView))
                    .draggable(false);

            // 在地图上添加Marker，并显示
            Marker marker = ((Marker) baiduMap.addOverlay(option));

            String headImgUrl = data.getHeadImgUrl();
            if (!TextUtils.isEmpty(headImgUrl)) {
                // When the avatar arrives, the captured headImage is updated and the icon is
                // rebuilt from locationView. The marker holds a bitmap made from the view, not the
                // view itself, so changing the view alone would not change it. With an empty URL
                // the first icon stays.
                Glide.with(getContext()).asBitmap()
                        .load(OssImageUrl.getPreviewUrl(headImgUrl))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                headImage.setImageBitmap(resource);
                                marker.setIcon(BitmapDescriptorFactory.fromView(locationView));
                            }
                        });
            }
        }
    }

    private void setHeadBorderColor(CircleImageView headImage, @ColorInt int color) {
        headImage.setBorderColor(color);
        // Every state gets the same border width, 4; only the colour varies.
        headImage.setBorderWidth(4);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Makes the market and subscribe entries visible, sets up the map, and puts a
        // NewsListFragment into fragment_container.
        mWorkerMarket.setVisibility(View.VISIBLE);
        mSubscribeJob.setVisibility(View.VISIBLE);
        mCheck.setText("查看");
        initMap();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, NewsListFragment.newInstance()).commit();
        // The collapsed panel height is 140 dp converted to pixels for this screen.
        mSlideContainer.setPanelHeight(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(activity, 140));
        mSlideContainer.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // While sliding, the more-news view fades with the slide offset, from 0 when
                // collapsed to 1 when expanded; halfway gives alpha 0.5.
                mCollapsedView.setVisibility(View.VISIBLE);
                mCollapsedView.setAlpha(slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    // An expanded panel stops taking drag touches, so it closes only through the
                    // tv_more_news click, which collapses it and turns touch back on.
                    mSlideContainer.setTouchEnabled(false);
                    mCollapsedView.setVisibility(View.VISIBLE);
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    mSlideContainer.setTouchEnabled(true);
                    mCollapsedView.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    refreshProject();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the five-second loop; without this the runnable would keep reposting itself on the
        // main looper after the fragment is gone.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed with the fragment's view, before the base class's onDestroyView
        // runs.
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

    @OnClick({R.id.normal_locate, R.id.check, R.id.refresh, R.id.satellite_locate, R.id.tv_more_news, R.id.worker_market, R.id.subscribe_job, R.id.inspection})
    public void onViewClicked(View view) {
        // Handles the eight views wired with debounced listeners in HomePageFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.check:
                // With a project, opens its worker list; without one, a MainActivity host is asked
                // to show the create-project dialog.
                if (projectData != null && !TextUtils.isEmpty(projectData.getProjectJid())) {
                    ProjectWorkerActivity.launch(activity, projectData.getProjectJid(), projectData.getProjectName());
                } else {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).showCreateProjectDialog();
                    }
                }
                break;
            case R.id.normal_locate:
                // Both map-type buttons apply the type at once and save it under the key initMap
                // reads on the next start.
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                MmkvStore.getInstance(getContext()).putTypedValue(MmkvStore.StorageType.MAP_TYPE, HomePageFragment.class.getSimpleName(), BaiduMap.MAP_TYPE_NORMAL);
                break;
            case R.id.satellite_locate:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                MmkvStore.getInstance(getContext()).putTypedValue(MmkvStore.StorageType.MAP_TYPE, HomePageFragment.class.getSimpleName(), BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.refresh:
                // Refresh, worker market and subscribe job each send a logged-out user to login
                // through MainActivity; refresh otherwise re-runs MainActivity.initData.
                if (!UserHelper.isLoggedIn()) {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).navigateToLogin();
                    }
                } else {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).initData();
                    }
                }
                break;
            case R.id.tv_more_news:
                // Collapsing here is the only way out of the expanded state, where drag touches
                // are off.
                mSlideContainer.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                mSlideContainer.setTouchEnabled(true);
                break;
            case R.id.worker_market:
                if (!UserHelper.isLoggedIn()) {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).navigateToLogin();
                    }
                } else {
                    WorkerMarketActivity.start(activity);
                }
                break;
            case R.id.subscribe_job:
                if (!UserHelper.isLoggedIn()) {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).navigateToLogin();
                    }
                } else {
                    SubscribeJobActivity.start(activity);
                }
                break;
            case R.id.inspection:
                requestInspectionLogin();
                break;
            default:
                break;
        }
    }

    private void requestInspectionLogin() {
        // Shows loading, then fetches a token. An empty or null token shows a failure toast.
        // Otherwise the token is saved under hais_token before InspectionStationActivity starts,
        // so it is already stored when that screen opens.
        showLoading();
        ApiRequests.getHszjToken()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        String token = response.getData();
                        if (TextUtils.isEmpty(token)) {
                            showToast("登录失败");
                        } else {
                            MmkvStore.getInstance(getContext()).putGeneralValue("hais_token", token);
                            InspectionStationActivity.start(getContext());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden on completion; on error showError runs instead.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    @Override
    protected String getPageName() {
        // Reports the runtime class's simple name as the page name.
        return getClass().getSimpleName();
    }
}
