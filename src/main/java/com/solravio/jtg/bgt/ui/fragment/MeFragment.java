/*
 * Fills a signed-in user's profile page and routes its taps. A pull-to-refresh load chains four
 * requests in order: admin type, user info, statistics and shared state. Each step fills its part
 * of the screen and caches values such as phone, company id and user type. The complaint count,
 * voucher count and a purchase/auth-code visibility flag load alongside that chain. Some screens
 * are started for a result so onActivityResult can reload the matching part, and changing the
 * avatar runs permission request, camera or gallery pick, upload and then a server update. The
 * fragment listens on EventBus from initViews until onDestroy.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.kproduce.roundcorners.RoundTextView;
import com.luck.picture.lib.config.SelectModeConfig;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.calendar.constant.LicenseStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.CompanyResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.IntResponse;
import com.solravio.jtg.bgt.entity.MyStatisticsResponse;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.SharedStateResponse;
import com.solravio.jtg.bgt.entity.StringResponse;
import com.solravio.jtg.bgt.entity.TryOutListResponse;
import com.solravio.jtg.bgt.entity.UserInfoResponse;
import com.solravio.jtg.bgt.helper.AnalyticsHelper;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.helper.ImageSelector;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.MsgViewHelper;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionCallbacks;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.helper.UserHelper;
import com.solravio.jtg.bgt.knet.ApiEndpoints;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AuthorizationCodeManageActivity;
import com.solravio.jtg.bgt.ui.activity.CompanyManageActivity;
import com.solravio.jtg.bgt.ui.activity.ComplaintActivity;
import com.solravio.jtg.bgt.ui.activity.CompletePersonalInfoActivity;
import com.solravio.jtg.bgt.ui.activity.ContactUsActivity;
import com.solravio.jtg.bgt.ui.activity.DeviceAuthCodeActivity;
import com.solravio.jtg.bgt.ui.activity.HealthOrderActivity;
import com.solravio.jtg.bgt.ui.activity.IdentityRecognitionActivity;
import com.solravio.jtg.bgt.ui.activity.InServiceWorkerListActivity;
import com.solravio.jtg.bgt.ui.activity.InviteActivity;
import com.solravio.jtg.bgt.ui.activity.InvoiceManageActivity;
import com.solravio.jtg.bgt.ui.activity.JointCompanyActivity;
import com.solravio.jtg.bgt.ui.activity.MainActivity;
import com.solravio.jtg.bgt.ui.activity.ManagerMaintainActivity;
import com.solravio.jtg.bgt.ui.activity.MessageListActivity;
import com.solravio.jtg.bgt.ui.activity.MyAppliedAuthCodeActivity;
import com.solravio.jtg.bgt.ui.activity.MyWorkerDataActivity;
import com.solravio.jtg.bgt.ui.activity.OrderManageActivity;
import com.solravio.jtg.bgt.ui.activity.ProjectListActivity;
import com.solravio.jtg.bgt.ui.activity.PurchaseManageActivity;
import com.solravio.jtg.bgt.ui.activity.SettingActivity;
import com.solravio.jtg.bgt.ui.activity.SmsSettingActivity;
import com.solravio.jtg.bgt.ui.activity.TodayAttendanceStatisticsActivity;
import com.solravio.jtg.bgt.ui.activity.ValuedServiceActivity;
import com.solravio.jtg.bgt.ui.activity.VoucherListActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.HealthAuthDialogs;
import com.solravio.jtg.bgt.ui.dialog.InviteCodeDialogs;
import com.solravio.jtg.bgt.ui.dialog.PictureSelectDialogs;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.MsgView;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the last user info it loaded (company id, name, post, company name) plus the
 * shared-resource flag, so that later taps can use them without another request. Those values are
 * only as fresh as the last completed lazyLoad.
 */
public class MeFragment extends BaseFragment {
    private static final String TAG = "MeFragment";
    /**
     * Request codes for screens started for a result; onActivityResult switches on them. Other
     * codes passed to start methods fall into its default branch.
     */
    private static final int REQUEST_PROJECT_LIST = 100;
    private static final int REQUEST_SHARE = 2;
    private static final int REQUEST_WORKERS = 3;
    private static final int REQUEST_PERSONAL_INFO = 4;
    private static final int REQUEST_COMPLAINT = 5;
    private static final int REQUEST_MESSAGE = 6;
    public static final String[] SPECIAL_ACCOUNT_IDS = {"2188362501"};

    @BindView(R.id.msg_number)
    MsgView msgNumber;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.company)
    TextView mCompany;
    @BindView(R.id.job_rank)
    TextView mJobRank;
    @BindView(R.id.apply_state)
    RoundTextView mApplyState;
    @BindView(R.id.workers_num)
    TextView mWorkersNum;
    @BindView(R.id.project_num)
    TextView mProjectNum;
    @BindView(R.id.attendance_num)
    TextView mAttendanceNum;
    @BindView(R.id.today_attendance)
    TextView mTodayAttendanceText;
    @BindView(R.id.maintain)
    LinearLayout mMaintain;
    @BindView(R.id.ct_worker_data)
    CheckedTextView mCheckedTextView;
    @BindView(R.id.complaint_number)
    MsgView mComplaintNumber;
    @BindView(R.id.prize_count)
    TextView mPrizeCount;
    @BindView(R.id.purchase_container)
    ViewGroup mPurchaseContainer;
    @BindView(R.id.authorization_code_apply)
    ViewGroup mAuthCodeApply;
    @BindView(R.id.attendance_num_container)
    ViewGroup mTodayAttendance;
    /**
     * False until the shared-state response reports a created resource, or the share screen
     * returns RESULT_OK. While it is false, the worker-data toggle sends the user to create the
     * resource instead of calling setWorkerDataShared.
     */
    private boolean hasCreated;
    /**
     * -1 is the starting value and means no company id has been loaded yet; the company-manager
     * tap is ignored while it holds -1.
     */
    private int companyId = -1;
    /**
     * Cached from user info and passed to CompletePersonalInfoActivity together with post and
     * companyName; all three are null before the first successful user-info step.
     */
    private String userName;
    private String post;
    private String companyName;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViews() {
        super.initViews();
        EventBusHelper.register(this);
        mMaintain.setVisibility(View.GONE);
        // Starts with the attendance row disabled and its text without the arrow; loadUserInfo
        // enables it once the server says there is attendance today.
        setTodayAttendance(false);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.theme_color));
        mRefreshLayout.setOnRefreshListener(this::lazyLoad);
        // A SwipeRefreshLayout wrapping a ScrollView would otherwise take a downward drag from
        // mid-content as a refresh, so refresh is enabled only while the scroll position is at the
        // very top.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
    }

    @Override
    protected void lazyLoad() {
        // Logged-out users get the spinner stopped and no requests at all, so a pull gesture with
        // no session just snaps back.
        if (!UserHelper.isLoggedIn()) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        mRefreshLayout.setRefreshing(true);
        // The steps run strictly in order: admin type, then user info, then statistics, then
        // shared state. Each step updates its views and returns the next request.
        // An error anywhere stops every later step, and the observer below only ever receives the
        // shared-state response.
        ApiRequests.getAdminType().observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::loadAdminType)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::loadUserInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::loadStatistics)
                .compose(RxSchedulers.applySchedulers()).subscribe(new Observer<SharedStateResponse>() {
            // The spinner is stopped in both onError and onComplete, so whichever way the chain
            // ends, the refresh indicator does not stay on.
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(SharedStateResponse response) {
                // Only this last response reaches the observer. A non-zero code, or a null data
                // object, leaves the toggle and hasCreated as they were.
                if (response != null && response.getCode() == 0) {
                    SharedStateResponse.DataBean data = response.getData();
                    if (data != null) {
                        mCheckedTextView.setChecked(data.isHasOpen());
                        hasCreated = data.isHasCreate();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                mRefreshLayout.setRefreshing(false);
            }
        });
        // These three loads and the event post start right away and do not wait for the chain
        // above, so their results can land in any order relative to it.
        loadComplaintNumber();
        loadPrizeCount();
        loadAuthCodeVisibility();
        // Posts the same event code that is posted when the message list returns with RESULT_OK.
        EventBusHelper.post(new Event(11));
    }

    /**
     * Runs on the main thread because of the observeOn before its flatMap, which is why it can
     * touch views directly. It returns the user-info request moved to the io scheduler.
     */
    private ObservableSource<UserInfoResponse> loadAdminType(IntResponse response) throws Exception {
        if (response != null) {
            // Stores the raw admin type under "admin_type" through the base class before any view
            // change, so the value is saved even on a later UI error.
            saveValue("admin_type", response.getData());
            // Only admin type 2 shows the maintain row; any other value hides it. A null response
            // leaves the row as it was.
            mMaintain.setVisibility(response.getData() == 2 ? View.VISIBLE : View.GONE);
        }
        return ApiRequests.getUserInfo().subscribeOn(Schedulers.io());
    }

    /**
     * Caches user fields and fills the header. It returns the statistics request whether or not
     * the response was usable, so a bad user-info reply does not stop the chain.
     */
    private ObservableSource<MyStatisticsResponse> loadUserInfo(UserInfoResponse response) throws Exception {
        if (response != null && response.getCode() == 0) {
            UserInfoResponse.DataBean data = response.getData();
            if (data != null) {
                // This assignment is what lets the company-manager tap proceed; before it,
                // companyId stays -1.
                companyId = data.getCompanyId();
                // The phone is saved through the base class and also into the perpetual MMKV area.
                // Company id and user type are likewise written to both the base store and the
                // general MMKV area, so other screens reading either store see the same values.
                saveValue("phone", data.getPhone());
                MmkvStore.getInstance(requireContext()).putValue(MmkvStore.StorageType.PERPETUAL, "phone", data.getPhone());
                MmkvStore.getInstance(getContext()).putGeneralValue("name", data.getName());
                saveValue("cropId", data.getCompanyId());
                MmkvStore.getInstance(requireContext()).putGeneralValue("cropId", data.getCompanyId());
                saveValue("user_type", data.getUserType());
                MmkvStore.getInstance(requireContext()).putGeneralValue("user_type", data.getUserType());

                userName = data.getName();
                // The name falls back to the phone number when empty. For example, a user with
                // name "" and phone 13800000000 sees the phone in the name slot.
                if (!TextUtils.isEmpty(userName)) {
                    mName.setText(userName);
                } else {
                    mName.setText(data.getPhone());
                }
                post = data.getPost();
                if (!TextUtils.isEmpty(post)) {
                    mJobRank.setText(post);
                } else {
                    mJobRank.setText("暂无职位");
                }
                companyName = data.getCompanyName();
                if (!TextUtils.isEmpty(companyName)) {
                    mCompany.setText(companyName);
                } else {
                    mCompany.setText("请完善公司信息");
                }
                String avatar = data.getAvatar();
                // If both avatar and social image are set, both loads target mHeadImg and the
                // social image is the one requested last.
                if (!TextUtils.isEmpty(avatar)) {
                    ImageLoader.loadThumbnail(activity, avatar, mHeadImg);
                }
                String socialImage = data.getSocialImage();
                if (!TextUtils.isEmpty(socialImage)) {
                    ImageLoader.loadThumbnail(activity, socialImage, mHeadImg);
                }
                // 如果用户类型= 免费试用，请求试用状态接口
                if (LicenseStatus.UNLICENSED.getType().equals(data.getUserType())) {
                    loadTryOutState();
                } else if (LicenseStatus.LICENSE.getType().equals(data.getUserType())) {
                    mApplyState.setVisibility(View.GONE);
                }
                // Enables the attendance row only when the user info reports attendance checked
                // today.
                setTodayAttendance(data.isHasCheckTodayAttend());
            }
        }
        // Moved to the io scheduler so the network call leaves the main thread that this step ran
        // on.
        return ApiRequests.getMyStatistics().subscribeOn(Schedulers.io());
    }

    /**
     * The counts come back as values passed straight to setText. A non-zero code shows the server
     * message as a toast, and the chain still continues to the shared-state request.
     */
    private ObservableSource<SharedStateResponse> loadStatistics(MyStatisticsResponse response) throws Exception {
        if (response != null) {
            if (response.getCode() == 0) {
                MyStatisticsResponse.DataBean data = response.getData();
                if (data != null) {
                    mProjectNum.setText(data.getProjectNum());
                    mAttendanceNum.setText(data.getAttendNum());
                    mWorkersNum.setText(data.getWorkerNum());
                }
            } else {
                showToast(response.getMsg());
            }
        }
        return ApiRequests.getSharedState().subscribeOn(Schedulers.io());
    }

    /**
     * The arrow suffix and the enabled state move together, so the row looks tappable exactly when
     * it can be tapped.
     */
    private void setTodayAttendance(boolean hasAttendance) {
        if (hasAttendance) {
            mTodayAttendanceText.setText("今日出勤 >");
        } else {
            mTodayAttendanceText.setText("今日出勤");
        }
        mTodayAttendance.setEnabled(hasAttendance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Returning from the project list reloads the whole page, because the project
                // count and selection may have changed.
                case REQUEST_PROJECT_LIST:
                    lazyLoad();
                    break;
                // A successful share-setup screen marks the resource as created and checks the
                // toggle locally, without asking the server again.
                case REQUEST_SHARE:
                    hasCreated = true;
                    mCheckedTextView.setChecked(true);
                    break;
                // Both the worker list and the personal-info editor can change numbers or header
                // text, so both reload the full page.
                case REQUEST_WORKERS:
                case REQUEST_PERSONAL_INFO:
                    lazyLoad();
                    break;
                // Only the complaint badge is refreshed here, not the whole page.
                case REQUEST_COMPLAINT:
                    loadComplaintNumber();
                    break;
                // Reposts event code 11 after the message list so listeners can refresh, for
                // example the message badge.
                case REQUEST_MESSAGE:
                    EventBusHelper.post(new Event(11));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @OnClick({R.id.job_rank, R.id.loan, R.id.invite, R.id.complaint, R.id.message, R.id.device_auth_code, R.id.company_manager,
            R.id.head_img, R.id.switch_account, R.id.setting, R.id.project_num_container, R.id.workers_num_container, R.id.join_company,
            R.id.share, R.id.ct_worker_data, R.id.online_customer_service, R.id.maintain, R.id.health_order_container, R.id.order_manage,
            R.id.authorization_code, R.id.invoice_container, R.id.prize_container, R.id.ll_sms, R.id.purchase_container,
            R.id.ll_valued, R.id.scan_idcard, R.id.authorization_code_apply, R.id.attendance_num_container, 2131362408})
    public void onViewClicked(View view) {
        if (!UserHelper.isLoggedIn()) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).navigateToLogin();
            }
            return;
        }
        switch (view.getId()) {
            case R.id.scan_idcard:
                Intent intent = new Intent(activity, IdentityRecognitionActivity.class);
                startActivity(intent);
                break;
            case R.id.attendance_num_container:
                TodayAttendanceStatisticsActivity.start(this);
                break;
            case R.id.head_img:
                showAvatarPicker();
                break;
            case R.id.job_rank:
                CompletePersonalInfoActivity.start(this, companyName, userName, post, REQUEST_PERSONAL_INFO);
                break;
            case R.id.project_num_container:
                Intent projectListIntent = new Intent(activity, ProjectListActivity.class);
                // The currently chosen project is read from MainActivity when that is the host.
                // With no chosen project the extra is put as null, so the list opens without a
                // preselected id.
                ChooseProjectResponse.DataBean chooseProjectData = null;
                if (activity instanceof MainActivity) {
                    chooseProjectData = ((MainActivity) activity).chooseProjectData;
                }
                projectListIntent.putExtra("project_id", chooseProjectData != null ? chooseProjectData.getProjectJid() : null);
                startActivityForResult(projectListIntent, REQUEST_PROJECT_LIST);
                break;
            case R.id.workers_num_container:
                // When the helper reports the "token3" value is missing, it handles the redirect
                // and this tap stops before the worker list opens.
                if (UserHelper.redirectToLoginIfEmpty(activity, "token3")) {
                    return;
                }
                InServiceWorkerListActivity.start(this, REQUEST_WORKERS);
                break;
            case R.id.switch_account:
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).logout();
                }
                break;
            case R.id.loan:
                // Asks for confirmation first; only the ensure button calls applyLoan, which
                // dismisses the dialog and submits the application.
                new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                        .setContent("平台为施工总承包企业提供民工工资专户专款专用借贷通道，申请提交后，银行工作人员2个工作日内将会联系您！")
                        .setCancelText("取消")
                        .setEnsureText("立即申请")
                        .setOnClickListener(R.id.tv_cancel, MeFragment::dismissCancelDialog)
                        .setOnClickListener(R.id.tv_ensure, this::applyLoan)
                        .show();
                break;
            case R.id.invite:
                InviteActivity.start(activity);
                break;
            case R.id.join_company:
                // The dialog stays open on an empty code or an unknown company; it is dismissed
                // only once JointCompanyActivity has been started.
                new InviteCodeDialogs.InviteCodeDialogBuilder(getContext())
                        .setConfirmListener(this::joinCompanyByCode)
                        .show();
                break;
            case R.id.share:
                MyWorkerDataActivity.start(this, REQUEST_SHARE);
                break;
            case R.id.complaint:
                ComplaintActivity.start(this, REQUEST_COMPLAINT);
                break;
            case R.id.message:
                MessageListActivity.start(this, REQUEST_MESSAGE);
                break;
            case R.id.setting:
                SettingActivity.start(activity);
                break;
            case R.id.ct_worker_data:
                // With no shared resource yet, the user is sent to create one with REQUEST_SHARE,
                // whose result then sets hasCreated and checks the toggle.
                if (!hasCreated) {
                    showToast("共享资源不存在,请先创建共享资源");
                    MyWorkerDataActivity.start(this, REQUEST_SHARE);
                    return;
                }
                // Requests the opposite of the current checked state. The box itself flips only
                // when the server answers with code 0.
                setWorkerDataShared(!mCheckedTextView.isChecked());
                break;
            case R.id.device_auth_code:
                DeviceAuthCodeActivity.launch(getContext(), 0, 0);
                break;
            case R.id.company_manager:
                // Ignores the tap until user info has stored a company id.
                if (companyId == -1) {
                    return;
                }
                CompanyManageActivity.start(activity, companyId);
                break;
            case R.id.online_customer_service:
                ContactUsActivity.start(requireContext());
                break;
            case R.id.maintain:
                // When no user type has been stored yet, the default is the unlicensed type, so an
                // unloaded profile gets the paid-feature dialog. Its width is 80% of the screen:
                // on a 1080 px wide screen, (int) (1080 * 0.8) = 864 px.
                if (LicenseStatus.UNLICENSED.getType().equals(getValue("user_type", LicenseStatus.UNLICENSED.getType()))) {
                    SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity)
                            .setGravity(Gravity.CENTER)
                            .setWidth((int) (QMUIDisplayHelper.getScreenWidth(activity) * 0.8));
                    builder.setContentTextLegacy("您好，子管理员维护功能仅为付费用户开放，请联系平台开通服务吧！");
                    builder.setEnsureTextLegacy("400-123-4567");
                    builder.setEnsureClickListenerLegacy(this::callService);
                    builder.show();
                } else {
                    startActivity(new Intent(activity, ManagerMaintainActivity.class));
                }
                break;
            case R.id.health_order_container:
                // An empty stored health token opens an authorisation dialog whose callback
                // receives a fresh token. A stored token opens the order page at once. Both paths
                // report the same analytics event and build the URL as HEALTH_ORDER_URL followed
                // by the token.
                String token = (String) MmkvStore.getInstance(getContext()).getValue("health_token", "");
                if (TextUtils.isEmpty(token)) {
                    HealthAuthDialogs.HealthAuthDialog dialog = new HealthAuthDialogs.HealthAuthDialog(this).setCancelable(true);
                    dialog.setOnClickListener(R.id.tv_cancel, MeFragment::dismissDialog)
                            .setCallback(this::openHealthOrder)
                            .show();
                } else {
                    AnalyticsHelper.reportEvent(requireContext(), "gg_gyorders_click");
                    HealthOrderActivity.start(getContext(), ApiEndpoints.HEALTH_ORDER_URL + token, "");
                }
                break;
            case R.id.order_manage:
                OrderManageActivity.start(getContext());
                break;
            case R.id.authorization_code:
                AuthorizationCodeManageActivity.start(activity);
                break;
            case R.id.invoice_container:
                InvoiceManageActivity.start(getContext());
                break;
            case R.id.prize_container:
                VoucherListActivity.start(this, 153);
                break;
            case R.id.ll_sms:
                SmsSettingActivity.start(getContext());
                break;
            case R.id.purchase_container:
                PurchaseManageActivity.start(getContext());
                break;
            case R.id.ll_valued:
                ValuedServiceActivity.start(getContext());
                break;
            case R.id.authorization_code_apply:
                MyAppliedAuthCodeActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Sends the uploaded image key to the server. The success toast appears only for code 0, and
     * the loading indicator is dismissed in onComplete.
     */
    private void updateAvatar(String avatarUrl) {
        showLoading();
        ApiRequests.verifyWorkerByKey(avatarUrl).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BooleanResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BooleanResponse response) {
                if (response.getCode() == 0) {
                    showToast("头像更换成功");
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
     * The shared flag is captured by the observer, so the checkbox is set to exactly the requested
     * value on success rather than toggled again.
     */
    private void setWorkerDataShared(boolean shared) {
        showLoading();
        ApiRequests.setResumeOpen(shared).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<StringResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(StringResponse response) {
                if (response != null && response.getCode() == 0) {
                    mCheckedTextView.setChecked(shared);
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

    /**
     * Submits the loan application with no parameters. Success shows a toast for code 0; errors go
     * to showError.
     */
    private void submitApply() {
        showLoading();
        ApiRequests.saveSalaryLoanApplication().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 0) {
                    showToast("申请成功");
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
     * Positive counts show as a number followed by the unit character, for example 3 becomes "3张".
     * Null or 0 hides the label. Errors are swallowed and leave the label as it was.
     */
    private void loadPrizeCount() {
        ApiRequests.getAttendanceCount().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<Integer> integerBaseResponse) {
                if (integerBaseResponse.getCode() == 0) {
                    if (integerBaseResponse.getData() != null && integerBaseResponse.getData() > 0) {
                        mPrizeCount.setText(String.format("%d张", integerBaseResponse.getData()));
                        mPrizeCount.setVisibility(View.VISIBLE);
                    } else {
                        mPrizeCount.setVisibility(View.GONE);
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
     * Matches the dialog button listener signature. It closes the dialog before submitting, so the
     * loading indicator is not shown under an open dialog.
     */
    private void applyLoan(BaseDialog dialog, View view) {
        dialog.dismiss();
        submitApply();
    }

    /**
     * Checks only for an empty code; any non-empty code goes to the server lookup.
     */
    private void joinCompanyByCode(InviteCodeDialogs.InviteCodeDialogBuilder dialog, String code) {
        if (TextUtils.isEmpty(code)) {
            showToast("请输出企业邀请码");
            return;
        }
        joinCompany(dialog, code);
    }

    /**
     * Looks the company up by invite code. A missing data object or an empty id counts as "company
     * does not exist", which shows a toast and keeps the dialog open for another try.
     */
    private void joinCompany(InviteCodeDialogs.InviteCodeDialogBuilder dialog, String code) {
        showLoading();
        ApiRequests.getCompanyInfo(code).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<CompanyResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<CompanyResponse> response) {
                CompanyResponse data = response.getData();
                String id = data != null ? data.getId() : null;
                if (TextUtils.isEmpty(id)) {
                    showToast("该企业不存在");
                    return;
                }
                JointCompanyActivity.start(getContext(), code, id, data.getCorpName());
                dialog.dismiss();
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
     * Both static helpers only close the dialog; they exist to fit the dialog listener signature,
     * and the view argument is not used.
     */
    private static void dismissDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissCancelDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Callback from the health authorisation dialog. An empty token keeps the dialog open with a
     * retry toast; otherwise it follows the same analytics and page-opening steps as the
     * stored-token path.
     */
    private void openHealthOrder(HealthAuthDialogs.HealthAuthDialog dialog, String token) {
        if (TextUtils.isEmpty(token)) {
            showToast("授权失败，请重试");
            return;
        }
        dialog.dismiss();
        AnalyticsHelper.reportEvent(requireContext(), "gg_gyorders_click");
        HealthOrderActivity.start(getContext(), ApiEndpoints.HEALTH_ORDER_URL + token, "");
    }

    /**
     * Dial action behind the paid-feature dialog's ensure button.
     */
    private void callService(View v) {
        PhoneUtils.dial(activity, "4001234567");
    }

    /**
     * A zero timestamp, including the case where data is missing, means no trial is running and
     * hides the label. Otherwise residueDay drives the text: 3 shows "试用倒计时：3天", while 0 or below
     * shows the expiry text and has MainActivity run initData.
     */
    private void loadTryOutState() {
        ApiRequests.listTryOuts().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<TryOutListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(TryOutListResponse response) {
                // A null response does nothing. A non-zero code shows the server message and
                // leaves the label as it was.
                if (response != null) {
                    if (response.getCode() == 0) {
                        TryOutListResponse.DataBean data = response.getData();
                        long timeStamp = 0;
                        int residueDay = 0;
                        if (data != null) {
                            timeStamp = data.getTimeStamp();
                            residueDay = data.getResidueDay();
                        }
                        if (timeStamp == 0) {
                            mApplyState.setVisibility(View.GONE);
                        } else {
                            mApplyState.setVisibility(View.VISIBLE);
                            if (residueDay <= 0) {
                                mApplyState.setText("试用已到期");
                                // Only a MainActivity host is asked to run initData after expiry;
                                // any other host just shows the expiry text.
                                if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).initData();
                                }
                            } else {
                                mApplyState.setText("试用倒计时：" + residueDay + "天");
                            }
                        }
                    } else {
                        showToast(response.getMsg());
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
     * Public, and also called after the complaint screen returns. A positive count is handed to
     * MsgViewHelper for the badge; null or 0 hides it; a non-zero code leaves it unchanged.
     */
    public void loadComplaintNumber() {
        showLoading();
        ApiRequests.getIntegerCount().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<Integer> response) {
                if (response != null && response.getCode() == 0) {
                    if (response.getData() != null && response.getData() > 0) {
                        MsgViewHelper.setBadgeCount(mComplaintNumber, response.getData());
                    } else {
                        mComplaintNumber.setVisibility(View.GONE);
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
     * A single server flag drives both the purchase row and the auth-code-apply row, so they are
     * always shown or hidden together.
     */
    private void loadAuthCodeVisibility() {
        ApiRequests.fetchCommonData().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse response) {
                Object data = response.getData();
                // A null data object counts as false and hides both rows; any other data is cast
                // to boolean.
                boolean visibility = data != null && (boolean) data;
                mPurchaseContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
                mAuthCodeApply.setVisibility(visibility ? View.VISIBLE : View.GONE);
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
     * Offers camera or gallery; each option's handler closes the dialog itself before asking for
     * permissions.
     */
    private void showAvatarPicker() {
        new PictureSelectDialogs.PictureSelectDialog(getContext())
                .setOnClickListener(R.id.take_photo, this::takePhoto)
                .setOnClickListener(R.id.select_photo, this::pickPhoto)
                .show();
    }

    private void takePhoto(BaseDialog dialog, View view) {
        dialog.dismiss();
        String[] perms;
        String prompt;
        // From Android 10 (Q) on, only the camera permission is requested. Earlier levels also ask
        // for external storage write access, and the prompt text changes to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            perms = new String[]{Manifest.permission.CAMERA};
            prompt = "为了帮助您实现拍照功能，需要授予相机权限";
        } else {
            perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            prompt = "为了帮助您实现拍照功能，需要授予相机和文件读写权限";
        }
        // The camera opens only when every requested permission is granted. A partial grant ends
        // the flow with nothing shown.
        PermissionHelper.requestPermissions(getContext(), new PermissionRequestHelper(prompt), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List perms, boolean all) {
                // Forwards the raw result to PermissionCallbacks together with this callback
                // object.
                PermissionCallbacks.notifyPermissionResult(this, perms, all);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    ImageSelector selector = new ImageSelector.Builder(requireContext()).build();
                    selector.openCamera2(new ImageSelector.SimpleResultCallback() {
                        @Override
                        public void onPathsAvailable(List<String> paths) {
                            // Only the first returned path is used. The local file is shown in the
                            // header at once, before the upload starts.
                            String avatarPath = paths.get(0);
                            ImageLoader.loadHeadImage(activity, avatarPath, mHeadImg);
                            uploadAvatar(new File(avatarPath));
                        }
                    });
                }
            }
        }, perms);
    }

    private void pickPhoto(BaseDialog dialog, View view) {
        dialog.dismiss();
        // Requests READ_MEDIA_IMAGES on every SDK level, and the gallery opens in single-selection
        // mode only when it is granted.
        PermissionHelper.requestPermissions(getContext(), new PermissionRequestHelper("为了帮助您实现从相册选取照片功能，需要授予文件读写权限"), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(List perms, boolean all) {
                PermissionCallbacks.notifyPermissionResult(this, perms, all);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    ImageSelector selector = new ImageSelector.Builder(requireContext())
                            .setSelectionMode2(SelectModeConfig.SINGLE)
                            .build();
                    selector.openGallery2(new ImageSelector.SimpleResultCallback() {
                        @Override
                        public void onPathsAvailable(List<String> paths) {
                            // Same steps as the camera path: preview the first picked file
                            // locally, then upload it.
                            String avatarPath = paths.get(0);
                            ImageLoader.loadHeadImage(activity, avatarPath, mHeadImg);
                            uploadAvatar(new File(avatarPath));
                        }
                    });
                }
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Every avatar is uploaded under the name "avatar.jpg" and the model "avatar", whatever the
     * source file is called. onStart shows loading, and onSuccess2 passes the uploaded suffix URL
     * to updateAvatar for the server update.
     */
    private void uploadAvatar(File file) {
        FileUploadParam param = new FileUploadParam();
        param.file = file;
        param.filename = String.format("%s.jpg", "avatar");
        param.model = "avatar";
        OssUploader uploader = new OssUploader();
        uploader.upload(param, new OssUploader.OssUploadCallback() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable2(disposable);
            }

            @Override
            public void onSuccess2(OssUploadBean result) {
                // updateAvatar shows its own loading indicator before this dismiss call runs.
                updateAvatar(result.getSuffixUrl());
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onStart() {
                showLoading();
            }
        });
    }

    private void updateRefreshEnabled() {
        // getScrollY() is 0 only at the top of the ScrollView. For example, after scrolling down
        // 40 px the refresh is disabled until the view returns to 0.
        mRefreshLayout.setEnabled(mScrollView.getScrollY() == 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventReceived(Event event) {
        if (event == null) {
            return;
        }
        if (event.getEventCode() == 7) {
            loadTryOutState();
        } else if (event.getEventCode() == 9) {
            lazyLoad();
        } else if (event.getEventCode() == 10) {
            // Code 10 carries the unread count as its payload. A count of 0 hides the badge; any
            // other count is set through MsgViewHelper and the badge is shown.
            int count = (int) event.getEvent();
            if (count == 0) {
                msgNumber.setVisibility(View.GONE);
            } else {
                MsgViewHelper.setBadgeCount(msgNumber, count);
                msgNumber.setVisibility(View.VISIBLE);
            }
        }
    }

}
