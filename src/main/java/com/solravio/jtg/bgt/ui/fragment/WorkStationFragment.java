/*
 * Drives the workstation tab: a grid of feature tiles grouped under section headers, with an
 * advert banner on top, built around the project that MainActivity holds in chooseProjectData.
 * lazyLoad and swipe-to-refresh load the banners and call refreshProjectData. That method inserts
 * or removes optional tiles based on project flags, sets tile tips, starts the device-offline,
 * alarm and score-audit requests, and queues package and notice dialogs. A tile click passes a
 * login check, then a gate on project presence, overdue status and license status, before it opens
 * the feature screen. The offline tip popup and the joint warning dialog are chained: the warning
 * check runs after the popup is dismissed, or at once when all devices are online.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.helper.ActivityStackManager;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.calendar.constant.LicenseStatus;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.OverdueStatus;
import com.solravio.jtg.bgt.entity.AdvListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.DeviceOfflineResponse;
import com.solravio.jtg.bgt.entity.EnableAuthorizationCodeResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.ModuleSection;
import com.solravio.jtg.bgt.entity.WorkStationBean;
import com.solravio.jtg.bgt.helper.DialogQueue;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.PackageDialogHelper;
import com.solravio.jtg.bgt.helper.TextSpanHelper;
import com.solravio.jtg.bgt.helper.UserHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AIChatActivity;
import com.solravio.jtg.bgt.ui.activity.AiPredictionReportActivity;
import com.solravio.jtg.bgt.ui.activity.AlarmManageActivity;
import com.solravio.jtg.bgt.ui.activity.AnnouncementActivity;
import com.solravio.jtg.bgt.ui.activity.AttendancePointSelectionActivity;
import com.solravio.jtg.bgt.ui.activity.AttendanceSetActivity;
import com.solravio.jtg.bgt.ui.activity.AuspiciousDayQueryActivity;
import com.solravio.jtg.bgt.ui.activity.CompleteApplyInfoActivity;
import com.solravio.jtg.bgt.ui.activity.ConstructionLogActivity;
import com.solravio.jtg.bgt.ui.activity.ContractManageActivity;
import com.solravio.jtg.bgt.ui.activity.CreateWorkTeamActivity;
import com.solravio.jtg.bgt.ui.activity.DormManageActivity;
import com.solravio.jtg.bgt.ui.activity.DormitoryManageActivity;
import com.solravio.jtg.bgt.ui.activity.EnvironmentalMonitoringActivity;
import com.solravio.jtg.bgt.ui.activity.ExcAttendActivity;
import com.solravio.jtg.bgt.ui.activity.ExclusionAreaManageActivity;
import com.solravio.jtg.bgt.ui.activity.MainActivity;
import com.solravio.jtg.bgt.ui.activity.OtherSettingActivity;
import com.solravio.jtg.bgt.ui.activity.ProjectSearchActivity;
import com.solravio.jtg.bgt.ui.activity.ProjectWorkerStatisticsActivity;
import com.solravio.jtg.bgt.ui.activity.PurchaseAuthCodeActivity;
import com.solravio.jtg.bgt.ui.activity.PurchaseConfirmActivity;
import com.solravio.jtg.bgt.ui.activity.RightsActivity;
import com.solravio.jtg.bgt.ui.activity.SafetyManagementMainActivity;
import com.solravio.jtg.bgt.ui.activity.ScanActivity;
import com.solravio.jtg.bgt.ui.activity.ScoreManageActivity;
import com.solravio.jtg.bgt.ui.activity.StatisticsActivity;
import com.solravio.jtg.bgt.ui.activity.SupplementWorkActivity;
import com.solravio.jtg.bgt.ui.activity.TemporarySalaryActivity;
import com.solravio.jtg.bgt.ui.activity.UnitManageActivity;
import com.solravio.jtg.bgt.ui.activity.VideoSurveillanceActivity;
import com.solravio.jtg.bgt.ui.activity.WebActivity;
import com.solravio.jtg.bgt.ui.activity.WorkTeamListActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerListActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerPhoneCheckActivity;
import com.solravio.jtg.bgt.ui.activity.YongCodeActivity;
import com.solravio.jtg.bgt.ui.dialog.AuthorizationCodeDialog;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.ProbationApplyDialogs;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.popup.BasePopup;
import com.solravio.jtg.bgt.ui.popup.TipPopup;
import com.solravio.jtg.bgt.ui.widget.DragImageView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.PhoneUtils;
import com.solravio.jtg.bgt.utils.SpHelper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class WorkStationFragment extends BaseFragment{
    /**
     * Pull-to-refresh container. lazyLoad stops its spinner directly when the user is logged out,
     * and refreshProjectData stops it as its last step.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Draggable AI button. Its click is sent through the grid's item-click listener, as if the
     * AI_TAI_MEI tile had been tapped.
     */
    @BindView(R.id.ai)
    DragImageView mAi;
    @BindView(R.id.select_project)
    TextView mSelectProject;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.rv_station) RecyclerView mRvStation;
    private static final String TAG = "WorkStationFragment";

    /**
     * Request codes for screens started for a result; onActivityResult switches on them.
     * REQUEST_SEARCH_PROJECT and the literal 153 passed to several start calls reach its default
     * branch and change nothing.
     */
    private static final int REQUEST_SEARCH_PROJECT = 0x01;
    private static final int REQUEST_CREATE_TEAM = 0x02;
    private static final int REQUEST_ATTENDANCE_SET = 0x03;
    private static final int REQUEST_SUPPLEMENT_WORK = 0x04;
    private static final int REQUEST_COMPLETE_APPLY = 0x05;
    private static final int REQUEST_PACKAGE_RENEW = 0x06;
    private static final int REQUEST_AUTH_CODE = 0x07;

    /**
     * Project shown on this tab, re-read from MainActivity.chooseProjectData on each
     * refreshProjectData. It may be null or lack a jid, which hasProject checks.
     */
    private ChooseProjectResponse.DataBean mProject;
    /**
     * Overdue status copied from the project in refreshProjectData, starting at -1. onItemAction
     * compares it with OverdueStatus types to decide whether a tile may open.
     */
    private int mProjectStatus = -1;

    /**
     * Created with no data in setupList; loadBanners fills it once adverts arrive.
     */
    private BannerImageAdapter<AdvListResponse> mBannerAdapter;
    private Banner mBanner;
    private WorkStationAdapter mAdapter;
    /**
     * Offline-device tip, built once in showPopupTip and then reused. Its anchor view and offsets
     * are fixed when it is built, and onDestroy dismisses it.
     */
    private TipPopup.TipPopupBuilder mPopup;
    
    /**
     * Set when the tip was ready while another tab was in front. onVisibilityChanged then shows
     * it, and onTipDismissed clears the flag.
     */
    private boolean mPopupPending;
    /**
     * These three flags are set from outside through the setters below. The item-click listener
     * reads each one right after it starts the matching management screen and, when it is set,
     * also calls finishActivity.
     */
    private boolean qualityRefreshPending;
    private boolean safetyRefreshPending;
    private boolean qualitySafetyRefreshPending;

    /**
     * Asks the server whether the project has early warnings and sets or clears the alarm tile's
     * tip to match. Only a code-0 response carrying a Boolean changes anything; errors are
     * ignored, so the previous tip stays.
     */
    private void loadAlarmTip(String project) {
        ApiRequests.hasEarlyWarning(project)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request in this class hands its Disposable to addDisposable2 as
                        // soon as it subscribes.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            Object data = baseResponse.getData();
                            // A payload that is not a Boolean, including null, leaves the tip
                            // untouched.
                            if (data instanceof Boolean) {
                                WorkStationBean bean = findBean(WorkStationBean.TYPE.ALARM_MANAGE);
                                if (bean != null) {
                                    bean.tip = ((Boolean) data) ? "有预警": null;
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ensure button of the no-code prompt: it closes the dialog first, then opens the purchase
     * screen.
     */
    private void onBuyAuthCodeClicked(BaseDialog d, View v) {
        d.dismiss();
        PurchaseAuthCodeActivity.start(getContext());
    }

    /**
     * Linear scan for the first section whose item has the given type; header sections carry no
     * item and are skipped. It returns null when the type is absent, which refreshProjectData
     * reads as "insert needed". A null passed to List.remove finds nothing to remove.
     */
    private ModuleSection findSection(WorkStationBean.TYPE type) {
        for (ModuleSection section : mAdapter.getData()) {
            WorkStationBean bean = section.t;
            if (bean != null  && bean.type == type) {
                return section;
            }
        }
        return null;
    }

    /**
     * Same scan as findSection, but it returns the item itself, so callers can edit tip or
     * msgCount in place and then notify the adapter.
     */
    private WorkStationBean findBean(WorkStationBean.TYPE type) {
        for (ModuleSection section : mAdapter.getData()) {
            WorkStationBean bean = section.t;
            if (bean != null && bean.type == type) {
                return bean;
            }
        }
        return null;
    }

    /**
     * A project counts only when it is non-null and has a non-empty jid; every project-dependent
     * action checks this first.
     */
    private boolean hasProject() {
        return mProject != null && !TextUtils.isEmpty(mProject.getProjectJid());
    }

    /**
     * Chooses between two dialogs based on the codes the server returned. With none (null or
     * empty), it shows a prompt to buy a code, with a tappable support number. Otherwise it shows
     * a picker of the available codes.
     */
    private void showAuthCodeDialog(List<EnableAuthorizationCodeResponse.DataBean> codes) {
        if (!ListUtil.isNotEmpty(codes)) {
            String tel = getString(R.string.jtg_tel);
            String content = String.format("您的项目还未绑定授权码，为了不影响您正常使用，请尽快购买授权码进行绑定,如有疑问请咨询%s", tel);
            SpannableString spannableString = new SpannableString(content);
            ClickableSpan telSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    PhoneUtils.callPhone(getContext(), tel);
                }
            };
            // indexOf finds the number because it was formatted into this same text just above, so
            // the span runs from its first character to that index plus its length.
            spannableString.setSpan(telSpan, content.indexOf(tel), content.indexOf(tel) + tel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            new DoubleButtonDialogs.DoubleButtonBuilder(getContext())
                    .setTitle("温馨提示")
                    .setContent(spannableString)
                    .setCancelText("再等等")
                    .setOnClickListener(R.id.tv_cancel,
                            (d, v) -> d.dismiss())
                    .setEnsureText("立即购买")
                    .setOnClickListener(R.id.tv_ensure,
                            (d, v) -> onBuyAuthCodeClicked(d,v))
                    .show();
            return;
        }

        // The picker is built on mActivity, and the bind listener is attached after show.
        // onBindAuthCodeClicked checks the selection and does the binding.
        final AuthorizationCodeDialog.Builder builder = new AuthorizationCodeDialog.Builder(mActivity)
                .setAuthorizationCodes(codes);
        builder.show();
        builder.setOnBindClickListener(v ->
                onBindAuthCodeClicked(builder, v));
    }



    /**
     * Fetches the pending count for the rights tile. The response code is not checked, and a null
     * count is shown as zero.
     */
    private void loadRightsMsgCount() {
        ApiRequests.getPendingCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> baseResponse) {
                        Integer count = baseResponse.getData();
                        WorkStationBean bean = findBean(WorkStationBean.TYPE.RIGHTS_MANAGE);
                        if (bean != null) {
                            bean.msgCount = count == null ? 0 : count;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the index, in the adapter's data list (section headers included, banner header not),
     * of the first item with the type, or -1. showTipForEquipment adds getHeaderLayoutCount to
     * turn it into a RecyclerView position.
     */
    private int indexOfType(WorkStationBean.TYPE type) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            WorkStationBean bean = mAdapter.getData().get(i).t;
            if (bean != null && bean.type == type) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Recomputes the tips and the rights count from mProject's flags, editing the items in place
     * without notifying the adapter, so each caller redraws afterwards. mProject must be non-null
     * here.
     */
    private void refreshTips() {
        WorkStationBean signSetting = findBean(WorkStationBean.TYPE.SIGN_SETTING);
        if (signSetting != null) {
            signSetting.tip = mProject.isHasAttendSpot() ? null : "未设置";
        }

        WorkStationBean replenishWork = findBean(WorkStationBean.TYPE.REPLENISH_WORK);
        if (replenishWork != null) {
            replenishWork.tip = mProject.isHasPointPipe() ? "待处理" : null;
        }

        // The rights badge count is taken from the project data loaded with chooseProjectData.
        int count = mProject.getReceivedAndProcessingNum();

        WorkStationBean rightsManage = findBean(WorkStationBean.TYPE.RIGHTS_MANAGE);
        if (rightsManage != null) {
            rightsManage.msgCount = count;
        }
    }

    // Points the tip at the equipment item once the list has been laid out
    private void showDeviceOfflineTip(String desc) {
        mRvStation.post(() -> showTipForEquipment(desc));
    }

    /**
     * Binds the selected code to the current project. On code 0 it asks MainActivity to reload its
     * data; any other code shows the server message. onComplete hides the loader, and errors go to
     * showError.
     */
    private void bindAuthorizationCode(String selectedId) {
        showLoading();
        ApiRequests.bindAuthCode(mProject.getProjectJid(), selectedId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            showToast("绑定成功");
                            if (mActivity instanceof MainActivity) {
                                ((MainActivity) mActivity).initData();
                            }
                        } else {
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
     * First step of the start-up reminder chain. If some device is offline, the offline tip is
     * shown, and the joint warning check waits until the tip is dismissed. Otherwise, including
     * when the data is null, the check runs at once. On error neither happens.
     */
    private void checkDeviceOnline(String project) {
        ApiRequests.getDeviceOffline(project)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<DeviceOfflineResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceOfflineResponse> baseResponse) {
                        DeviceOfflineResponse data = baseResponse.getData();
                        if (data != null) {
                            if (!data.isAllOnline()) {
                                showDeviceOfflineTip(data.getDesc());
                                return;
                            }
                        }

                        checkManageFailReminder();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the banner with the returned adverts, or hides it when the list is null or empty. An
     * unsuccessful response or an error leaves the banner's visibility as it was.
     */
    private void loadBanners() {
        ApiRequests.getAdvertisementList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<AdvListResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<AdvListResponse>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            List<AdvListResponse> data = baseResponse.getData();
                            if (ListUtil.isNotEmpty(data)) {
                                mBanner.setVisibility(View.VISIBLE);
                                mBannerAdapter.setDatas(data);
                            } else {
                                mBanner.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivity", "fragment onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Only RESULT_OK results are handled; a cancelled screen changes nothing here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Marks the project as having a team, so the PROJECT_WORKER tile stops asking for
                // one to be created, then opens the worker list for that project.
                case REQUEST_CREATE_TEAM: {
                    if (mProject != null) {
                        mProject.setHasTeam(true);
                        Intent intent = new Intent();
                        intent.putExtra("project_id", mProject.getProjectJid());
                        intent.putExtra("project_name", mProject.getProjectName());
                        intent.putExtra("hasQueryPlat", mProject.isHasQueryPlat());
                        intent.putExtra("hasJxQueryPlat", mProject.isHasJxQueryPlat());
                        WorkerListActivity.start(mActivity, intent);
                    }
                    break;
                }
                case REQUEST_ATTENDANCE_SET: {
                    if (data != null) {
                        // A missing extra defaults to -1, which counts as no points, so the
                        // sign-setting tip comes back.
                        int pointNum = data.getIntExtra("pointNum", -1);
                        mProject.setHasAttendSpot(pointNum > 0);
                        refreshTips();
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                case REQUEST_SUPPLEMENT_WORK: {
                    if (data != null) {
                        // A missing extra defaults to -1, which counts as nothing waiting, so the
                        // replenish tip is cleared.
                        int waitNum = data.getIntExtra("waitNum", -1);
                        mProject.setHasPointPipe(waitNum > 0);
                        refreshTips();
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                // Both results just make MainActivity reload its data; nothing on this tab is
                // changed directly.
                case REQUEST_AUTH_CODE:
                case REQUEST_PACKAGE_RENEW:
                    if (mActivity instanceof MainActivity) {
                        ((MainActivity) mActivity).initData();
                    }
                    break;
                case REQUEST_COMPLETE_APPLY: {
                    if (mActivity instanceof MainActivity) {
                        ((MainActivity) mActivity).initData();
                        // The event is posted only when the host is MainActivity, together with
                        // the reload.
                        EventBusHelper.post(new Event(7));
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the tip window from outliving the fragment that owns it.
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }

    /**
     * Fetches the score-audit count for the project's tile. The response code is not checked, and
     * a null count is shown as zero.
     */
    private void loadScoreAuditCount(String projectJid) {
        ApiRequests.getCountByProject(projectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> baseResponse) {
                        Integer count = baseResponse.getData();
                        WorkStationBean bean = findBean(WorkStationBean.TYPE.SCORE_AUDIT);
                        if (bean != null) {
                            bean.msgCount = count == null ? 0 : count;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static WorkStationFragment newInstance() {
        return new WorkStationFragment();
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_station;
    }

    /**
     * Banners load for every user. Project data loads only when logged in; a logged-out user just
     * has the spinner stopped.
     */
    @Override
    protected void lazyLoad() {
        loadBanners();
        if (!UserHelper.isLoggedIn()){
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            refreshProjectData();
        }
    }

    @OnClick(R.id.select_project)
    public void onViewClicked() {
        // Without a project, the title opens MainActivity's create-project dialog; with one, it
        // opens project search for a result, which onActivityResult does not act on.
        if (!hasProject()) {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).showCreateProjectDialog();
            }
        } else {
            Intent intent = new Intent(mActivity, ProjectSearchActivity.class);
            intent.putExtra("from", "WorkStationFragment");
            startActivityForResult(intent, REQUEST_SEARCH_PROJECT);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Shows a pending tip when visibility changes, anchored to the view stored when the popup
        // was built. The pending flag stays set until the popup is dismissed.
        if (mPopupPending && mPopup != null && !mPopup.isShowing()) {
            mPopup.showAt(mPopup.getAnchorView());
        }
    }

    /**
     * Shows the offline text in a popup above the given tile. The popup is built on the first call
     * only, so later calls reuse the first anchor and offsets and change only the text.
     */
    private void showPopupTip(View v, String value) {
        int[] location = new int[2];
        v.getLocationInWindow(location);

        if (mPopup == null) {
            mPopup = new TipPopup.TipPopupBuilder(getContext())
                    .addOnDismissListener(e -> checkManageFailReminder());
            // measure(0,0) measures with unspecified specs, so the content's natural height is
            // known before the popup is ever shown.
            mPopup.getContentView().measure(0,0);

            int measuredHeight = mPopup.getContentView().getMeasuredHeight();
            // The Y offset is the anchor's window top minus the content height plus 40dp. For
            // example, anchor top 900px, content 150px and 40dp = 120px at 3x density give 870.
            // The second dismiss listener clears mPopupPending, and the first one runs the joint
            // warning check.
            mPopup.setXOffset(0)
                    .setYOffset(location[1] - measuredHeight + QMUIDisplayHelper.dpToPx(40))
                    .setGravity(Gravity.NO_GRAVITY)
                    .setAnchorView(v)
                    .addOnDismissListener(e -> onTipDismissed(e));

        }


        // The text is refreshed on every call, even when the popup already exists.
        mPopup.setText(value);

        // Show right away only while this tab is in front, otherwise when it becomes visible
        if (getCurrentActivityOrNull() instanceof MainActivity) {
            if (((MainActivity) getCurrentActivityOrNull()).getCurrentFragment() == this) {
                mPopup.showAt(mPopup.getAnchorView());
            } else {
                // Another tab is in front, so the tip waits. When the top activity is not
                // MainActivity at all, neither branch runs and the tip is not shown or kept.
                mPopupPending = true;
            }
        }
    }

    /**
     * Shows the joint warning dialog when the project has worker management failures. For projects
     * whose jid is in the stored remind list, it shows only when today's yyyy-MM-dd string sorts
     * after the stored date; in that fixed-width format that means a later day. An empty stored
     * date sorts before any date, so the dialog shows. Projects not in the list get it every time
     * this runs.
     */
    private void checkManageFailReminder() {
        if (mProject != null && mProject.isHasManageFail() && ListUtil.isNotEmpty(mProject.getWorkerManageFails())) {
            String remindList = (String)getValue("joint_warning_remind_list", "");
            if (remindList.contains(mProject.getProjectJid())) {
                String date = (String) getValue("joint_warning_remind_time", "");
                String currentDateStr = DateUtil.formatDate("yyyy-MM-dd", Calendar.getInstance().getTime());
                if (currentDateStr.compareTo(date) > 0) {
                    PackageDialogHelper.buildJointWarningDialog(getContext(), mProject).show();
                }
            } else {
                PackageDialogHelper.buildJointWarningDialog(getContext(), mProject).show();
            }
        }
    }

    /**
     * Packs the project fields the equipment screen reads. A null project yields an Intent with no
     * extras.
     */
    private Intent buildProjectIntent(ChooseProjectResponse.DataBean project) {
        Intent intent = new Intent();
        if (project != null) {
            intent.putExtra("jid", project.getJid());
            intent.putExtra("userJid", project.getUserJid());
            intent.putExtra("project_jid", project.getProjectJid());
            intent.putExtra("project_name", project.getProjectName());
            intent.putExtra("project_code", project.getAppProjectCode());
            intent.putExtra("atdmacPwd", project.getAtdmacPwd());
            intent.putExtra("hasSdAttend", project.isHasSdAttend());
        }
        return intent;
    }

    /**
     * Loads the codes usable in the project's area and passes them to showAuthCodeDialog. A null
     * response does nothing, and a non-zero code shows the server message.
     */
    private void enableAuthorizationCode(String areaCode) {
        showLoading();
        ApiRequests.enableAuthorizationCode(areaCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<EnableAuthorizationCodeResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(EnableAuthorizationCodeResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 0) {
                                showAuthCodeDialog(baseResponse.getData());
                            } else {
                                showToast(baseResponse.getMsg());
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
     * Top of the app's activity stack, which differs from mActivity whenever another screen is
     * open over the host.
     */
    private Activity getCurrentActivityOrNull() {
        return ActivityStackManager.getInstance().getCurrentActivity();
    }

    /**
     * True only when the top activity is MainActivity and its current fragment is this one.
     */
    private boolean isSelectedTab() {
        return getCurrentActivityOrNull() instanceof MainActivity
                && ((MainActivity) getCurrentActivityOrNull()).getCurrentFragment() == this;
    }

    /**
     * Re-reads the project from MainActivity and rebuilds the tab around it. The optional tiles
     * are toggled in a fixed order, because AI_REPORT is placed relative to PURCHASE, which is
     * settled just before it. Each insert happens only when the tile is missing, so repeated
     * refreshes do not duplicate tiles.
     */
    public void refreshProjectData() {
        // When isImmersionEnabled() is false, this returns before anything else, including
        // stopping the spinner.
        if (!isImmersionEnabled()) return;
        
        // Outside MainActivity the previous mProject is kept.
        if (mActivity instanceof MainActivity) {
            mProject = ((MainActivity) mActivity).chooseProjectData;
        }

        if (!hasProject()) {
            // With no project only the title changes; tiles, requests and dialogs are left as they
            // are.
            mTvProjectName.setText("当前：暂无项目");
        } else {
            mTvProjectName.setText(mProject.getProjectName());
            List<ModuleSection> data = mAdapter.getData();
            // 宁波直连
            if (mProject.isHasNingboDirect()) {
                ModuleSection section = findSection(WorkStationBean.TYPE.YONG_CODE);
                if (section == null) {
                    // Inserted right after ENVIRONMENTAL_MONITORING. If that tile is absent,
                    // indexOfType gives -1 and the new tile goes to position 0.
                    int index = indexOfType(WorkStationBean.TYPE.ENVIRONMENTAL_MONITORING);
                    data.add(index + 1, new ModuleSection(new WorkStationBean(WorkStationBean.TYPE.YONG_CODE)));
                }
            } else {
                ModuleSection section = findSection(WorkStationBean.TYPE.YONG_CODE);
                data.remove(section);
            }
            // 积分审核
            if (mProject.isHasOpenPointsAudit()) {
                ModuleSection section = findSection(WorkStationBean.TYPE.SCORE_AUDIT);
                if (section == null) {
                    int index = indexOfType(WorkStationBean.TYPE.EXC_ATTEND);
                    data.add(index + 1, new ModuleSection(new WorkStationBean(WorkStationBean.TYPE.SCORE_AUDIT)));
                }
                // The count is fetched on every refresh while auditing is on, not only when the
                // tile is first inserted.
                loadScoreAuditCount(mProject.getProjectJid());
            } else {
                ModuleSection section = findSection(WorkStationBean.TYPE.SCORE_AUDIT);
                data.remove(section);
            }

            if (mProject.isHasPurchaseAffirm()) {
                ModuleSection section = findSection(WorkStationBean.TYPE.PURCHASE);
                if (section == null) {
                    int index = indexOfType(WorkStationBean.TYPE.SCAN);

                    // The purchase count is passed only when the tile is created; a tile that
                    // already exists keeps the count it was built with.
                    data.add(index + 1, new ModuleSection(new WorkStationBean(WorkStationBean.TYPE.PURCHASE, mProject.getPurchaseAffirmNum())));
                }
            } else {
                ModuleSection section = findSection(WorkStationBean.TYPE.PURCHASE);
                data.remove(section);
            }

            if (mProject.isHasOpenAiWarn()) {
                ModuleSection section = findSection(WorkStationBean.TYPE.AI_REPORT);
                if (section == null) {
                    int index = indexOfType(WorkStationBean.TYPE.PURCHASE);

                    // Goes after PURCHASE when that tile exists. Otherwise it takes SCAN's own
                    // index, which puts it just before SCAN.
                    data.add(index == -1 ? indexOfType(WorkStationBean.TYPE.SCAN) : index + 1,
                            new ModuleSection(new WorkStationBean(WorkStationBean.TYPE.AI_REPORT)));
                }
            } else {
                ModuleSection section = findSection(WorkStationBean.TYPE.AI_REPORT);
                data.remove(section);
            }

            refreshTips();
            // The adapter is handed its own list, already edited in place above, so that it shows
            // the new tiles and tips.
            mAdapter.replaceData(data);

            // Stored before anything else reads it; onItemAction gates every later tile click on
            // this value.
            mProjectStatus = mProject.getProjectStatus();
            // Both requests answer asynchronously: the first starts the offline tip / joint
            // warning chain, and the second sets the alarm tile's tip.
            checkDeviceOnline(mProject.getProjectJid());
            loadAlarmTip(mProject.getProjectJid());
            // Notice dialogs are queued only while this tab is in front and the project status is
            // NORMAL.
            if (isSelectedTab() && mProjectStatus == OverdueStatus.NORMAL.getType()) {
                DialogQueue queue = new DialogQueue();

                if (mProject.isHasHzwWarnWindow()) {
                    String tips = getString(R.string.hzw_warning);
                    // Colors the stretch of the notice from the first marker phrase up to the
                    // start of the second, both located with indexOf in the resource text.
                    SpannableString ss = TextSpanHelper.makeColorSpan(tips, ContextCompat.getColor(getContext(), R.color.FFFF47),
                            tips.indexOf("杭州湾住建局有规定"),
                            tips.indexOf("未激活人员清单")
                    );
                    queue.enqueue(new SingleButtonDialogs.SingleButtonBuilder(getContext())
                            .setTitleLegacy("提示")
                            .setContentLegacy(ss)
                            .setEnsureTextLegacy("我知道了")
                            .setOnClickListener(R.id.tv_ensure,
                                    (d, v) -> d.dismiss())
                            .create());
                }

                ChooseProjectResponse.PackageInfo projectPackageVO = mProject.getProjectPackageVO();
                if (projectPackageVO != null) {
                    int maxAuthPeople = projectPackageVO.getMaxAuthPeople();
                    int authPeople = projectPackageVO.getAuthPeople();
                    // Warns when a positive limit has 30 or fewer places left. For example, limit
                    // 200 with 175 used leaves 25, so it warns; a limit of 0 never warns.
                    boolean authPeopleWarning = maxAuthPeople > 0 && ((maxAuthPeople - authPeople) <= 30);
                    int days = projectPackageVO.getDays();
                    // Zero and negative day counts also count as due soon.
                    boolean dueSoon = days <= 10;

                    SpHelper sp = MyApplication.getInstance().getSpUtils();

                    // Both lists are stored strings, searched with contains for the package's
                    // project jid. A project found there gets no reminder of that kind.
                    String renewRemindList = (String) sp.getValue("renew_not_remind_list", "");
                    String dueSoonRemindList = (String) sp.getValue("due_soon_not_remind_list", "");

                    if (dueSoon && !dueSoonRemindList.contains(projectPackageVO.getProjectJid())) {
                        queue.enqueue(PackageDialogHelper.buildDueSoonDialog(this, projectPackageVO, REQUEST_PACKAGE_RENEW).create());
                    }
                    // The renew dialog also requires package type 1, on top of the quota warning.
                    if (projectPackageVO.getType() == 1 && authPeopleWarning && !renewRemindList.contains(projectPackageVO.getProjectJid())) {
                        queue.enqueue(PackageDialogHelper.buildRenewDialog(this, projectPackageVO, REQUEST_PACKAGE_RENEW).create());
                    }
                }

                // showNext starts the queue, which holds zero to three dialogs in the order they
                // were enqueued.
                queue.showNext();
            }
        }

        // Reached on every path that gets past the isImmersionEnabled check, with or without a
        // project.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void onTipDismissed(BasePopup e) {
        // Clearing the flag stops onVisibilityChanged from showing the tip again after the user
        // has closed it.
        mPopupPending = false;
    }

    /**
     * Finds the equipment tile's row and anchors the offline tip on it. Positions count the banner
     * header, so an equipment item at data index 14 with one header is row 15.
     */
    private void showTipForEquipment(String value) {
        int index = indexOfType(WorkStationBean.TYPE.EQUIPMENT_OPERA);
        if (index == -1) return;
        int row = index + mAdapter.getHeaderLayoutCount(); // the banner heads the list
        GridLayoutManager layoutManager = (GridLayoutManager) mRvStation.getLayoutManager();
        View view = layoutManager.findViewByPosition(row);

        if (view == null) {
            // The row is not laid out, so scroll to it and try again after the next layout pass.
            layoutManager.scrollToPosition(row);
            mRvStation.post(() -> showTipAtPosition(layoutManager,row,value));
        } else {
            showPopupTip(view, value);
        }
    }

    /**
     * Second and last attempt: if the row still has no view, the tip is not shown.
     */
    private void showTipAtPosition(GridLayoutManager layoutManager,int index, String value) {
        View view = layoutManager.findViewByPosition(index);
        if (view != null) {
            showPopupTip(view, value);
        }
    }

    /**
     * Builds the three fixed sections, each as a header followed by its items, then wires the
     * adapter and the banner header onto the grid. Optional tiles are added or removed later by
     * refreshProjectData.
     */
    private void setupList() {
        List<ModuleSection> sections = new ArrayList<>();
        // 劳务实名制
        sections.add(new ModuleSection(true, "劳务实名制"));
        List<WorkStationBean> items = WorkStationBean.getLabourItem();
        for (WorkStationBean b : items) {
            sections.add(new ModuleSection(b));
        }
        // 生活区管理
        sections.add(new ModuleSection(true, "生活区管理"));
        items = WorkStationBean.getLivingItem();
        for (WorkStationBean b : items) {
            sections.add(new ModuleSection(b));
        }
        // 智慧工地
        sections.add(new ModuleSection(true, "智慧工地"));
        items = WorkStationBean.getSmartSiteItem();
        // The JTG items are appended to the smart-site section, after its own items.
        items.addAll(WorkStationBean.getJTGItem());
        for (WorkStationBean b : items) {
            sections.add(new ModuleSection(b));
        }

        mAdapter = new WorkStationAdapter(sections);
        // Tiles sit three to a row.
        mRvStation.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter.bindToRecyclerView(mRvStation);
        mAdapter.setEnableLoadMore(false);

        // Inflated against the list's parent for its layout params; it heads the list.
        mBanner = LayoutInflater.from(getContext())
                .inflate(R.layout.header_health_banner_layout, (ViewGroup) mRvStation.getParent(), false)
                .findViewById(R.id.banner);
        // The banner's parent, the root of the inflated layout, is what goes in as the header, so
        // the banner keeps its container.
        mAdapter.addHeaderView((View) mBanner.getParent());
        mBanner.setAdapter(mBannerAdapter = new BannerImageAdapter<AdvListResponse>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, AdvListResponse data, int position, int size) {
                // Each advert image is center-cropped, with the same placeholder shown while it
                // loads and when it fails.
                Glide.with(requireContext())
                        .asBitmap()
                        .load(OssImageUrl.getOriginalUrl(data.getAdUrl()))
                        .apply(new RequestOptions().centerCrop()
                                .placeholder(R.mipmap.placeholder_l)
                                .error(R.mipmap.placeholder_l))
                        .into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(requireContext()));
        // Banner clicks go to onBannerClicked, which acts on the advert's forward code.
        mBannerAdapter.setOnBannerListener(this::onBannerClicked);

    }

    /**
     * Opens the apply screen for REQUEST_COMPLETE_APPLY, so onActivityResult can reload data and
     * post the event, then closes the dialog.
     */
    private void onCompleteApplyClicked(ProbationApplyDialogs.ProbationApplyDialog d, View v) {
        CompleteApplyInfoActivity.start(this, mProject.getProjectJid(), REQUEST_COMPLETE_APPLY);
        d.dismiss();
    }

    /**
     * The new team screen is started for REQUEST_CREATE_TEAM; on success onActivityResult marks
     * the project and opens the worker list.
     */
    private void onCreateTeamClicked(DialogInterface d, int w) {
        d.dismiss();
        CreateWorkTeamActivity.startForResult(WorkStationFragment.this, mProject.getProjectJid(),
                mProject.getProjectName(),
                REQUEST_CREATE_TEAM);
    }

    /**
     * Gate run before a tile opens, in this order: no project shows the create-project dialog;
     * YONG_CODE opens without status checks; GROUP_PURCHASE_PAST_DUE shows the call dialog;
     * PAST_DUE and NONE show license-dependent dialogs. Only any other status reaches the switch
     * that opens the screen.
     */
    private void onItemAction(WorkStationBean type) {
        if (!hasProject()) {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).showCreateProjectDialog();
            }
            return;
        } else if (type.type == WorkStationBean.TYPE.YONG_CODE) {
            Intent intent = new Intent(getContext(), YongCodeActivity.class);
            intent.putExtra("project_id", mProject.getProjectJid());
            intent.putExtra("project_name", mProject.getProjectName());
            startActivity(intent);
            return;

        }

        if (mProjectStatus == OverdueStatus.GROUP_PURCHASE_PAST_DUE.getType()) {
            PackageDialogHelper.buildCallDialog(mActivity).show();
            return;
        }

        // License status is the stored "user_type" value, an empty string when nothing is stored.
        String licenseStatus = (String) getValue("user_type", "");
        if (mProjectStatus == OverdueStatus.PAST_DUE.getType()) {
            if (LicenseStatus.UNLICENSED.getType().equals(licenseStatus)) {
                PackageDialogHelper.buildTrialExpiredDialog(mActivity).show();
            } else {
                // Without package info an expired licensed project shows nothing and the click is
                // swallowed.
                ChooseProjectResponse.PackageInfo projectPackageVO = mProject.getProjectPackageVO();
                if (projectPackageVO != null) {
                    PackageDialogHelper.buildExpiredDialog(this, projectPackageVO, REQUEST_PACKAGE_RENEW).show();
                }
            }
            return;
        } else if (mProjectStatus == OverdueStatus.NONE.getType()) {
            // An unlicensed user is offered the probation application; a licensed one goes through
            // the authorization code flow for the project's area.
            if (LicenseStatus.UNLICENSED.getType().equals(licenseStatus)) {
                ProbationApplyDialogs.ProbationApplyDialog dialog = new ProbationApplyDialogs.ProbationApplyDialog(mActivity);
                dialog.setApplyClickListener(
                        v -> onCompleteApplyClicked(dialog, v));
                dialog.show();
            } else {
                enableAuthorizationCode(mProject.getAreaCode());
            }
            return;
        }

        switch (type.type) {
            case RIGHTS_MANAGE: {
                // Screens started with 153 get a result that onActivityResult ignores.
                RightsActivity.start(WorkStationFragment.this, mProject.getProjectJid(), 153);
                break;
            }
            case AI_REPORT: {
                AiPredictionReportActivity.start(mActivity, mProject.getProjectJid());
                break;
            }
            case CONSTRUCTION_LOG: {
                ConstructionLogActivity.start(mActivity, mProject.getProjectJid(), mProject.getProjectName());
                break;
            }
            case PURCHASE: {
                PurchaseConfirmActivity.start(mActivity, mProject.getProjectJid(), mProject.getProjectName());
                break;
            }
            case JOIN_PROJECT: {
                WorkerPhoneCheckActivity.start(mActivity, mProject.getProjectJid(), mProject.getProjectName());
                break;
            }
            case TEAM_GROUP: {
                Intent intent = new Intent();
                intent.putExtra("project_id", mProject.getProjectJid());
                intent.putExtra("project_name", mProject.getProjectName());
                intent.putExtra("alreadyJointThird", mProject.isThirdPlatform());
                intent.putExtra("hasQueryPlat", mProject.isHasQueryPlat());

                WorkTeamListActivity.start(mActivity, intent);
                break;
            }
            case PROJECT_WORKER: {
                // Without a team, a dialog offers to create one; after creation onActivityResult
                // opens the worker list directly.
                if (mProject.isHasTeam()) {
                    Intent intent = new Intent();
                    intent.putExtra("project_id", mProject.getProjectJid());
                    intent.putExtra("project_name", mProject.getProjectName());
                    intent.putExtra("hasQueryPlat", mProject.isHasQueryPlat());
                    intent.putExtra("hasJxQueryPlat", mProject.isHasJxQueryPlat());

                    ProjectWorkerStatisticsActivity.startWithProject(mActivity, intent);
                } else {
                    new AlertDialog.Builder(mActivity)
                            .setTitle("温馨提示")
                            .setMessage("当前项目没有班组信息，请先创建班组")
                            .setPositiveButton("前往创建",
                                    (d, w) -> onCreateTeamClicked(d,w))
                            .show();
                }
                break;
            }
            case UNIT_MANAGE: {
                Intent intent = new Intent();
                intent.putExtra("project_id", mProject.getProjectJid());
                intent.putExtra("project_name", mProject.getProjectName());
                intent.putExtra("hasQueryPlat", mProject.isHasQueryPlat());

                UnitManageActivity.launchForResult(this, intent, 153);
                break;
            }
            case SIGN_SETTING: {
                Intent intent = new Intent();
                intent.putExtra("project_id", mProject.getProjectJid());
                intent.putExtra("project_name", mProject.getProjectName());
                intent.putExtra("project_jid", mProject.getProjectJid());
                intent.putExtra("project_addr", mProject.getProjectAddress());
                intent.putExtra("lat", mProject.getLat());
                intent.putExtra("lng", mProject.getLng());
                intent.putExtra("projectCoordType", mProject.getProjectCoordType());

                // onActivityResult matches on REQUEST_ATTENDANCE_SET to update the "未设置" tip.
                AttendanceSetActivity.start(this, intent, REQUEST_ATTENDANCE_SET);
                break;
            }
            case ATTENDANCE_MACHINE: {
                // Opens attendance point selection only when the project allows machine
                // attendance; otherwise it just shows a toast.
                if (mProject.isHasProjectMachineAttend()) {
                    AttendancePointSelectionActivity.start(mActivity, mProject.getProjectName(), mProject.getProjectJid());
                } else {
                    showToast("当前项目不可以考勤机模式考勤");
                }
                break;
            }
            case REPLENISH_WORK: {
                // onActivityResult matches on REQUEST_SUPPLEMENT_WORK to update the pending tip on
                // return.
                SupplementWorkActivity.startForResult(WorkStationFragment.this, mProject.getProjectJid(), mProject.isHasCompensationPermission(), REQUEST_SUPPLEMENT_WORK);
                break;
            }
            case STATICS_DATA: {
                StatisticsActivity.start(mActivity, mProject.getProjectJid(), mProject.getProjectName(), mProject.isHasSdAttend());
                break;
            }
            case DORM_MANAGE: {
                DormitoryManageActivity.start(mActivity, mProject.getProjectJid(), mProject.getProjectName());
                break;
            }
            case CANTEEN_CONTROL: {
                DormManageActivity.start(mActivity, mProject.getProjectJid(), mProject.getProjectName(), DormManageActivity.DormType.Canteen);
                break;
            }
            case ALARM_MANAGE: {
                AlarmManageActivity.start(WorkStationFragment.this , mProject.getProjectName(), mProject.getProjectJid(), 153);
                break;
            }
            case CONTRACT_MANAGE: {
                ContractManageActivity.start(mActivity, mProject.getProjectName(), mProject.getProjectJid());
                break;
            }
            case ANNOUNCEMENT_MANAGE: {
                AnnouncementActivity.start(mActivity, mProject.getProjectJid(), mProject.getProjectName());
                break;
            }
            case EQUIPMENT_OPERA: {
                // True only for a licensed user on a project in NORMAL status.
                boolean haveProjectAuthCode = LicenseStatus.LICENSE.getType().equals(licenseStatus) && mProjectStatus == OverdueStatus.NORMAL.getType();

                Intent intent = buildProjectIntent(mProject);
                intent.putExtra("haveProjectAuthCode", haveProjectAuthCode);
                intent.putExtra("cropName", mProject.getContractorCorpName());

                OtherSettingActivity.start(mActivity, intent);
                break;
            }
            case VIDEO_SURVEILLANCE:{
                VideoSurveillanceActivity.start(mActivity, mProject.getProjectJid(), mProject.getProjectName());
                break;
            }
            case CALENDAR: {
                AuspiciousDayQueryActivity.start(mActivity);
                break;
            }
            case TEMPORARY_SALARY: {
                TemporarySalaryActivity.start(mActivity, mProject.getProjectJid());
                break;
            }
            case ENVIRONMENTAL_MONITORING: {
                EnvironmentalMonitoringActivity.start(mActivity, mProject.getProjectName(), mProject.getProjectJid());
                break;
            }
            case EXCLUSION_AREA: {
                Intent intent = new Intent();
                intent.putExtra("project_id", mProject.getProjectJid());
                intent.putExtra("project_jid", mProject.getProjectJid());
                intent.putExtra("project_name", mProject.getProjectName());
                intent.putExtra("project_addr", mProject.getProjectAddress());
                intent.putExtra("lat", mProject.getLat());
                intent.putExtra("lng", mProject.getLng());
                intent.putExtra("projectCoordType", mProject.getProjectCoordType());
                intent.putExtra("industry", mProject.getIndustry());

                ExclusionAreaManageActivity.start(mActivity, intent);
                break;
            }
            case SCORE_AUDIT: {
                Intent intent = new Intent();
                intent.putExtra("project_jid", mProject.getProjectJid());
                intent.putExtra("project_name", mProject.getProjectName());
                ScoreManageActivity.start(getContext(), intent);
                break;
            }
            case EXC_ATTEND: {
                ExcAttendActivity.start(this, mProject.getProjectJid(), 153);
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Set from outside; read by the item-click listener after it starts the matching management
     * screen.
     */
    public void setQualityRefreshPending(boolean pending) {
        qualityRefreshPending = pending;
    }

    public void setSafetyRefreshPending(boolean pending) {
        safetyRefreshPending = pending;
    }
    
    public void setQualitySafetyRefreshPending(boolean pending) {
        qualitySafetyRefreshPending = pending;
    }

    private void onAiClicked(View v) {
        // Passes the data index of the AI tile as the position, so the click goes through the same
        // login check and AI_TAI_MEI branch as a tile tap.
        mAdapter.getOnItemClickListener().onItemClick(mAdapter, mAi, indexOfType(WorkStationBean.TYPE.AI_TAI_MEI));
    }

    private void onBannerClicked(AdvListResponse banner, int position) {
        // Forward code 5 switches MainActivity to its health tab, and code 3 with a URL opens it
        // in WebActivity. Any other code, or code 3 without a URL, is ignored.
        if (banner.getForwardCode() == 5) {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).selectHealthTab();
            }
        } else if (banner.getForwardCode() == 3 && !TextUtils.isEmpty(banner.getForwardUrl())){
            WebActivity.start12(requireContext(), banner.getForwardUrl(), null);
        }
    }

    /**
     * Only when hosted by MainActivity: it reloads the host's data, then reruns lazyLoad for
     * banners and project data.
     */
    private void onSwipeRefresh() {
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).initData();
            lazyLoad();
        }
    }

    /**
     * Must run after setupList, since it attaches the item listener to the adapter built there;
     * initViews keeps that order.
     */
    private void bindListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> onSwipeRefresh());

        mAi.setOnClickListener(
                v -> onAiClicked(v));


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section headers carry no item and are ignored.
                WorkStationBean type = mAdapter.getItem(position).t;
                if (type == null) return;

                // The login check comes first for every tile, including those that skip
                // onItemAction.
                if (!UserHelper.isLoggedIn()) {
                    if (mActivity instanceof MainActivity){
                        ((MainActivity) mActivity).navigateToLogin();
                    }
                    return;
                }

                switch (type.type) {
                    // These cases open without the project and status gate in onItemAction; every
                    // other tile goes through it.
                    case AI_TAI_MEI: {
                        AIChatActivity.start(getContext(), "https://ai.jobsite.example/chat/share?shareId=SHARE_ID_PLACEHOLDER", null);
                        break;
                    }
                    case SCAN: {
                        // 扫一扫
                        ScanActivity.startScanActivity(getContext());
                        break;
                    }
                    case SAFETY_MANAGEMENT: {
                        SafetyManagementMainActivity.start(mActivity, ManagementMode.SAFETY_MANAGEMENT);
                        if (safetyRefreshPending) {
                            // finishActivity runs after the new screen has been started, and only
                            // when the matching flag is set.
                            finishActivity();
                        }
                        break;
                    }
                    case QUALITY_CONTROL: {
                        SafetyManagementMainActivity.start(mActivity, ManagementMode.QUALITY_CONTROL);
                        if (qualityRefreshPending) {
                            finishActivity();
                        }
                        break;
                    }
                    case Q_SAFE_MANAGEMENT: {
                        SafetyManagementMainActivity.start(mActivity, ManagementMode.QUALITY_SAFETY_MANAGEMENT);
                        if (qualitySafetyRefreshPending) {
                            finishActivity();
                        }
                        break;
                    }
                    default: {
                        onItemAction(type);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The refresh spinner uses the theme color.
        int color = ContextCompat.getColor(mActivity, R.color.theme_color);
        mSwipeRefreshLayout.setColorSchemeColors(color);

        setupList();
        bindListeners();
    }

    /**
     * With nothing selected the dialog stays open and a toast asks for a choice; otherwise it
     * binds the selected code and closes the dialog.
     */
    private void onBindAuthCodeClicked(AuthorizationCodeDialog.Builder builder, View v) {
        if (TextUtils.isEmpty(builder.getSelectedId())) {
            showToast("请选择授权码");
            return;
        }

        bindAuthorizationCode(builder.getSelectedId());
        builder.dismiss();
    }

    /**
     * Section adapter: header sections use the header layout and show their title, while item
     * sections show an icon, title, tip tag and count badge.
     */
    private class WorkStationAdapter extends BaseSectionQuickAdapter<ModuleSection, BaseViewHolder> {

        public WorkStationAdapter(List<ModuleSection> data) {
            super(R.layout.item_work_station_layout, R.layout.header_work_station_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ModuleSection item) {
            // The holder is kept out of recycling, so it is never handed to another position.
            helper.setIsRecyclable(false);
            WorkStationBean bean = item.t;
            Log.d("WorkStationAdapter", "convert: "+ bean.toString());
            // Icon and title come from the type; the tag is toggled on whether tip is empty, and
            // R.id.root on msgCount being above zero.
            helper.setImageResource(R.id.icon, bean.type.icon)
                    .setText(R.id.title, bean.type.title)
                    .setGone(R.id.tag, !TextUtils.isEmpty(bean.tip))
                    .setText(R.id.tag, bean.tip)
                    .setGone(R.id.root, bean.msgCount > 0);
            // Every bind attaches a new badge to R.id.root, showing msgCount exactly, in the
            // top-end corner and without a shadow.
            QBadgeView badgeView = new QBadgeView(helper.itemView.getContext());
            badgeView.bindTarget(helper.getView(R.id.root))
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setShowShadow(false)
                    .setExactMode(true)
                    .setGravityOffset(26, 12, true)
                    .setBadgeNumber(bean.msgCount);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, ModuleSection item) {
            String header = item.header;
            helper.setText(R.id.title, header);
        }
    }
}
