/*
 * Shows one worker's record inside a project and lets the user edit and save its pay and role
 * fields. WorkerPresenter2 loads the record and calls back showWorkerDetail, showWorkerError and
 * showWorkerStatus. showWorkerDetail fills both the views and the fields (workerJid, projectJid,
 * corpCode and the current codes) that the click handlers and the save request read later. The
 * pickers are built empty in initViews and filled on demand from dictionary requests. Sub-screens
 * for certification, contract, offsite, bank card, dormitory, photo and blacklist report back
 * through onActivityResult, which usually reloads the record with initData. initViews creates the
 * presenter that initData uses, so it must run first.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.SettlementMethod;
import com.solravio.calendar.constant.WorkerAction;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.AuthenticateStateResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.CertificationData;
import com.solravio.jtg.bgt.entity.ContractStateBean;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.ManageTypeResponse;
import com.solravio.jtg.bgt.entity.UpdateWorkerDetailBean;
import com.solravio.jtg.bgt.entity.WorkerDetailResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.ConfirmDialog;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.popup.BasePopup;
import com.solravio.jtg.bgt.ui.popup.MenuPopup;
import com.solravio.jtg.bgt.ui.structure.WorkerPresenter2;
import com.solravio.jtg.bgt.ui.structure.WorkerContract;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.StringUtils;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 工人详情
 */
public class WorkerDetailActivity extends BaseActivity implements WorkerContract {

    /**
     * Request codes handed to the launched screens. onActivityResult matches each code to the
     * refresh it needs. Blacklist, photo, contract and bank card only reload the record.
     * Certification and offsite also adjust a label first. The dormitory code applies the bed that
     * came back.
     */
    private static final int REQUEST_CERTIFICATION = 100;
    private static final int REQUEST_UPLOAD_CONTRACT = 200;
    private static final int REQUEST_BLACK_LIST = 1;
    private static final int REQUEST_CHANGE_PHOTO = 2;
    private static final int REQUEST_OFFSITE = 3;
    private static final int REQUEST_BANK_CARD = 4;
    private static final int REQUEST_DORM = 5;
    /**
     * Views bound by Butter Knife, by id, from the layout that getLayoutId returns.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more_action)
    ImageView mMoreAction;
    @BindView(R.id.tv_project_name)
    ProjectTextView mTvProjectName;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_id_num)
    TextView mTvIdNum;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    //work type
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_change_type)
    TextView mTvChangeType;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_worker_type)
    TextView mTvWorkerType;
    @BindView(R.id.tv_change_worker_type)
    TextView mTvChangeWorkerType;
    /**
     * The visibility of this container also acts as the flag for whether a manager role is
     * required and sent. saveWorkerDetail checks it both to validate and to build the request.
     */
    @BindView(R.id.manage_type_container)
    ViewGroup mManageTypeContainer;
    @BindView(R.id.tv_manager_type)
    TextView mTvManagerType;
    @BindView(R.id.tv_change_manager_type)
    TextView mTvChangeManagerType;
    @BindView(R.id.ll_body)
    LinearLayout mLlBody;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_change_phone)
    TextView mTvChangePhone;
    /**
     * Whether this field is enabled marks edit mode. POSITION_ADJUST enables it, and a successful
     * save disables it again. onViewClicked2 clears focus only while it is enabled.
     */
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_settlement_method)
    TextView mTvSettlementMethod;
    @BindView(R.id.tv_change_settlement_method)
    TextView mTvChangeSettlementMethod;
    @BindView(R.id.tv_save)
    RoundTextView mTvSave;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_authentication)
    TextView mTvAuthentication;
    @BindView(R.id.tv_worker_num)
    TextView mTvWorkerNum;
    /**
     * Hidden together with the body and offsite sections when the screen opens without a project
     * name.
     */
    @BindView(R.id.ll_contract)
    LinearLayout mLlContract;
    @BindView(R.id.upload)
    TextView mUpload;
    //签字后有的
    @BindView(R.id.ll_have)
    LinearLayout mLlHave;

    /**
     * Offsite section. It is hidden in read-only mode, and its upload button is hidden until a
     * worker id is known.
     */
    @BindView(R.id.ll_offsite)
    ViewGroup mOffsiteContainer;

    @BindView(R.id.offsite_upload)
    TextView mOffsiteUpload;

    @BindView(R.id.tv_dorm)
    TextView mTvDorm;

    /**
     * Remove and change dormitory actions. They are visible only while the worker has a dormitory
     * name.
     */
    @BindView(R.id.dorm_action_container)
    ViewGroup mDormActionContainer;

    /**
     * Derived in initViews from whether a project name was passed. initMenuPopup reads it, so it
     * must be set before the menu is built.
     */
    private boolean editable = true;
    /**
     * All three are filled by showWorkerDetail and stay null until the record arrives. The phone
     * and certification handlers bail out while workerPhone is empty. workerJid is the worker's
     * own id and is distinct from jid, the record id taken from the intent.
     */
    private String workerPhone, workerJid, authType;
    /**
     * 是否已上传合同文件
     */
    private boolean uploadedFile;
    /**
     * Filled only after the work-type dictionary loads. An empty or null list makes the change
     * button fetch again instead of showing the picker.
     */
    private OptionsPickerView workTypePicker;
    private List<DictTypeResponse.DataBean> workTypes;

    /**
     * Preloaded without being shown by initData. onWorkTypeSelected also searches this list to
     * pick a matching role automatically.
     */
    private OptionsPickerView workerRolePicker;
    private List<DictTypeResponse.DataBean> workerRoles;

    /**
     * Built from every SettlementMethod value the first time the settlement picker is opened. The
     * picker's select listener indexes into it.
     */
    private List<ContractStateBean> contractStates;

    private OptionsPickerView<ContractStateBean> settlementPicker;
    /**
     * Settlement type code sent with the save. The settlement picker opens at index payRollType -
     * 1, so type 2 preselects the second entry. showWorkerDetail overwrites it with the record's
     * value.
     */
    private int payRollType = 1;

    /**
     * Display texts shown in the labels and sent as the *Str fields. The fields on the next line
     * hold the matching codes sent as the main values.
     */
    private String workTypeName, workerRoleName, adminRoleName;
    private String workTypeValue, workerRoleValue, adminRole;
    /**
     * corpCode starts empty so that the manager-type button does nothing until showWorkerDetail
     * supplies a company code.
     */
    private String headImgUrl, corpCode = "";
    private OptionsPickerView manageTypePicker;
    private List<ManageTypeResponse.DataBean> manageTypes;
    /**
     * Record id from the launching intent. It is used to load, save and delete the record and to
     * open bank card editing.
     */
    private String jid;
    /**
     * Project id taken from the loaded record. It is used by contract, certification, photo,
     * blacklist and manager-type requests, while the dormitory and offsite flows read the intent's
     * project_id instead.
     */
    private String projectJid;
    private String projectName;

    /**
     * Popup menu for the more button. Which items it shows depends on editable, on the present
     * extra and on the loaded certification status.
     */
    private MenuPopup.Builder menuPopup;

    /**
     * Delivered on the main thread through EventBus, registered in initViews. Only an event code
     * of 4 has an effect: it finishes the screen with RESULT_OK. Every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event event) {
        switch (event.getEventCode()) {
            case 4:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Handles the navigation and action taps outside the edit form. Several cases depend on fields
     * that are filled only once the record has loaded.
     */
    @OnClick({R.id.back, R.id.tv_change_phone, R.id.more_action, R.id.head_img,
            R.id.tv_reason,
            R.id.tv_phone, R.id.offsite_upload,
            R.id.bank_upload, R.id.check_contract,
            R.id.remove_dorm, R.id.change_dorm,
            R.id.tv_authentication, R.id.upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.remove_dorm:
                removeDorm();
                break;
            case R.id.change_dorm:
                // Passes the intent's project id and name, not projectJid. The chosen bed comes
                // back under REQUEST_DORM and is applied by changeDorm.
                SelectDormitoryActivity.start(this,
                        getIntent().getStringExtra("project_id"),
                        getIntent().getStringExtra("project_name"), REQUEST_DORM);
                break;
            case R.id.tv_change_phone:
                // Drops repeated taps that arrive within ClickThrottle's interval, so the face
                // comparison screen is not opened twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // With no known phone there is nothing to change, so the tap is ignored without a
                // message.
                if (TextUtils.isEmpty(workerPhone)) {
                    return;
                }
                // Carries the old phone, an empty new phone and the project id to the face
                // comparison step, keyed for the worker role.
                Intent intent = new Intent();
                intent.putExtra("oldPhone", workerPhone);
                intent.putExtra("newPhone", "");
                intent.putExtra("projectId", getIntent().getStringExtra("project_id"));
                FaceCompareActivity.startWithPermission(activity, workerJid, "worker", intent);
                break;
            case R.id.check_contract:
                // Uses the name currently shown in the view, which is empty until the record has
                // loaded.
                CheckContractActivity.start(activity, workerJid, mTvName.getText().toString(), projectJid);
                break;
            case R.id.more_action:
                menuPopup.show(view);
                break;
            case R.id.head_img:
                PreviewImageActivity.start(activity, OssImageUrl.getOriginalUrl(headImgUrl));
                break;
            case R.id.tv_phone:
                PhoneUtils.dial(activity, mTvPhone.getText().toString());
                break;
            case R.id.offsite_upload:
                // Before the record loads, uploadedFile is still false, so this toast also appears
                // if the user taps early.
                if (!uploadedFile) {
                    showToast("请先上传劳务合同");
                    return;
                }
                OffsiteFillActivity.start(this,
                        getIntent().getStringExtra("project_id"),
                        workerJid, REQUEST_OFFSITE);
                break;
            case R.id.bank_upload:
                WorkerBankCardEditActivity.start(this, jid, getIntent().getStringExtra("project_id"), REQUEST_BANK_CARD);
                break;
            case R.id.tv_authentication:
                if (TextUtils.isEmpty(workerPhone)) {
                    showToast("工人手机号为空");
                    return;
                }
                // The full certification request: check is true, and it carries the current
                // authType and the head photo. The menu's RE_AUTHENTICATION path sends check false
                // and omits both.
                final CertificationData certificationData = new CertificationData();
                certificationData.projectId = projectJid;
                certificationData.projectName = projectName;
                certificationData.workerId = workerJid;
                certificationData.phone = workerPhone;
                certificationData.check = true;
                certificationData.from = "workerDetail";
                certificationData.authType = authType;
                certificationData.realPhoto = headImgUrl;
                CertificationActivity.start(activity, certificationData, REQUEST_CERTIFICATION);
                break;
            case R.id.tv_reason:
                showRejectReason();
                break;

            case R.id.upload:
                // The third argument is true when no contract file has been uploaded yet.
                UploadContractActivity.start(activity, projectJid,
                        workerJid, !uploadedFile, REQUEST_UPLOAD_CONTRACT);
                break;

            default:
                break;
        }
    }

    /**
     * Edit-form taps: the pickers and the save button. These controls are visible only in edit
     * mode.
     */
    @OnClick({R.id.tv_change_manager_type, R.id.tv_change_settlement_method, R.id.tv_change_type,
            R.id.tv_save, R.id.tv_change_worker_type, 2131362299})
    public void onViewClicked2(View view) {
        // Clearing focus from the salary field fires its focus listener, so the low-price warning
        // appears before a picker opens or the save runs.
        if (mEtMoney.isEnabled()) {
            final View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
        switch (view.getId()) {
            case R.id.tv_change_manager_type:
                // A cached list shows the picker at once. Otherwise changeManageTypes fetches the
                // list and opens the picker itself when the data is not empty. With no project or
                // company code the tap does nothing.
                if (ListUtil.isNotEmpty(manageTypes)) {
                    manageTypePicker.show();
                } else {
                    if (TextUtils.isEmpty(projectJid) || TextUtils.isEmpty(corpCode)) {
                        return;
                    }
                    changeManageTypes(projectJid, corpCode);
                }
                break;
            case R.id.tv_change_settlement_method:
                // The settlement picker is built on the first tap, which also shows it. Later taps
                // reuse the same instance and its list.
                if (settlementPicker == null) {
                    showSettlementPicker();
                } else {
                    settlementPicker.show();
                }

                break;
            case R.id.tv_change_type:
                // loadWorkTypes opens the picker once the data arrives, with the current work type
                // preselected.
                if (ListUtil.isNotEmpty(workTypes)) {
                    workTypePicker.show();
                } else {
                    loadWorkTypes();
                }
                break;
            case R.id.tv_change_worker_type:
                // The role list is normally preloaded by initData. If that load failed or returned
                // nothing, the list is fetched again here and shown.
                if (ListUtil.isNotEmpty(workerRoles)) {
                    workerRolePicker.show();
                } else {
                    loadWorkerTypes(true);
                }
                break;
            case R.id.tv_save:
                saveWorkerDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Rejects an empty record id with a toast and does not launch. No present extra is set, so
     * initMenuPopup falls back to true.
     */
    public static void start(Context context, String jid, String projectName, String projectId) {
        if (TextUtils.isEmpty(jid)) {
            ToastUtils.show("数据id为空");
            return;
        }
        Intent intent = new Intent(context, WorkerDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    /**
     * present selects which menu items stay visible: true hides only DELETE, while false also
     * hides POSITION_ADJUST and EXIT. The result reaches the fragment under requestCode.
     */
    public static void startForResult(Fragment fragment, String jid, String projectName, String projectId, boolean present, int requestCode) {
        if (TextUtils.isEmpty(jid)) {
            ToastUtils.show("数据id为空");
            return;
        }
        Intent intent = new Intent(fragment.getContext(), WorkerDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("present", present);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Created in initViews with this activity as the WorkerContract view. Its results come back
     * through the show* callbacks.
     */
    private WorkerPresenter2 presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_detail;
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. The order
     * is salary present, salary a positive number below the cap, work type, worker role, and then
     * manager role only when its container is visible. After that it sends the update.
     */
    private void saveWorkerDetail() {
        String money = mEtMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            showToast("请输入工人工资");
            return;
        }
        double salary;
        try {
            // Unparsable text falls back to 0, so input such as "12a" fails the next check with
            // the invalid-salary toast.
            salary = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            salary = 0;
        }
        if (salary <= 0) {
            showToast("请输入正确的工资");
            return;
        }
        // 1_0000_0000 equals 100,000,000. The comparison is >=, so exactly 100,000,000 is rejected
        // while 99,999,999.99 passes.
        if (salary >= 1_0000_0000) {
            showToast("工资最大金额不得大于100,000,000");
            return;
        }
        if (TextUtils.isEmpty(workTypeName)) {
            showToast("请选择工人工种");
            return;
        }
        // The role needs both its code and its display text. A record loaded with only one of them
        // blocks the save until a role is picked.
        if (TextUtils.isEmpty(workerRoleValue) || TextUtils.isEmpty(workerRoleName)) {
            showToast("请选择工人类型");
            return;
        }
        if (mManageTypeContainer.getVisibility() == View.VISIBLE
                && (TextUtils.isEmpty(adminRole) || TextUtils.isEmpty(adminRoleName))) {
            showToast("请选择管理人员角色");
            return;
        }
        showLoading();
        UpdateWorkerDetailBean bean = new UpdateWorkerDetailBean();
        bean.setJid(jid);
        bean.setPayRoll(salary);
        bean.setWorkType(workTypeValue);
        bean.setWorkTypeStr(workTypeName);
        bean.setWorkerRole(workerRoleValue);
        bean.setWorkerRoleStr(workerRoleName);
        // When the container is hidden, the manager role and its text are sent as null, so a value
        // kept from an earlier manager selection is not submitted.
        bean.setAdminRole(mManageTypeContainer.getVisibility() == View.VISIBLE ? adminRole : null);
        bean.setAdminRoleStr(mManageTypeContainer.getVisibility() == View.VISIBLE ? adminRoleName : null);
        bean.setPayRollType(payRollType);
        ApiRequests.updateWorkerDetail(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 leaves edit mode by reversing every change POSITION_ADJUST made.
                        // Code 3 shows the rule text from hzw_add_worker_rule in a dialog. Any
                        // other code shows the server message.
                        if (baseResponse.getCode() == 0) {
                            showToast("修改成功");
                            mEtMoney.setEnabled(false);
                            mTvChangeType.setVisibility(View.GONE);
                            mTvChangeWorkerType.setVisibility(View.GONE);
                            mTvChangeManagerType.setVisibility(View.GONE);
                            mTvChangeSettlementMethod.setVisibility(View.GONE);
                            mTvSave.setVisibility(View.GONE);
                        } else if (baseResponse.getCode() == 3) {
                            new SingleButtonDialogs.SingleButtonBuilder(WorkerDetailActivity.this)
                                    .setTitle("提示")
                                    .setContent(getString(R.string.hzw_add_worker_rule))
                                    .setButtonText("我知道了")
                                    .setOnClickListener(R.id.tv_ensure, (dialog1, view) -> dialog1.dismiss())
                                    .show();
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
     * Unbinds the worker's dormitory using the intent's project id and workerJid. On success the
     * view shows the same "暂无" state that showWorkerDetail uses when there is no dormitory name.
     */
    private void removeDorm() {
        showLoading();
        ApiRequests.unbindWorkerFromProject(
                getIntent().getStringExtra("project_id"), workerJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            showToast("移除成功");
                            mTvDorm.setText("暂无");
                            mDormActionContainer.setVisibility(View.GONE);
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

    @Override
    protected void initData() {
        presenter.loadWorkerDetail(jid);
        loadWorkerTypes(false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new WorkerPresenter2(this);
        EventBusHelper.register(this);
        mTitle.setText("工人详情");
        mMoreAction.setVisibility(View.VISIBLE);
        jid = getIntent().getStringExtra("jid");
        projectName = getIntent().getStringExtra("project_name");
        mTvProjectName.setText(projectName);
        // With no project name the screen is read-only: the body, project name, contract and
        // offsite sections are hidden, and editable becomes false for the menu.
        if (TextUtils.isEmpty(projectName)) {
            editable = false;
            mLlBody.setVisibility(View.GONE);
            mTvProjectName.setVisibility(View.GONE);
            mLlContract.setVisibility(View.GONE);
            mOffsiteContainer.setVisibility(View.GONE);
        } else {
            editable = true;
            mLlBody.setVisibility(View.VISIBLE);
            mTvProjectName.setVisibility(View.VISIBLE);
            mLlContract.setVisibility(View.VISIBLE);
            mOffsiteContainer.setVisibility(View.VISIBLE);
        }
        // When the salary field loses focus, its text is parsed with 0 as the fallback. Any value
        // under 100 shows a warning dialog but does not block saving. For example, "80", "" and
        // "abc" all warn, while "100" does not.
        mEtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ParseUtils.parseDoubleOrDefault(StringUtils.getText(((TextView) v)), 0d) < 100D) {
                        new SingleButtonDialogs.SingleButtonBuilder(v.getContext()).setTitleText("提示").setContentText("当前工价低于市场标准价，请仔细核实哦！").setEnsureText("我知道了").setOnClickListener(R.id.tv_ensure, (dialog, view) -> dialog.dismiss()).show();
                    }
                }
            }
        });
        initWorkTypePicker();
        initWorkerTypePicker();
        initManageTypePicker();
        initMenuPopup();
    }

    /**
     * Presenter callback that sets the checked state of the blacklist menu item.
     */
    @Override
    public void showWorkerStatus(boolean isInBlack) {
        menuPopup.setItemState(WorkerAction.BLACK_LIST, isInBlack);
    }

    /**
     * Loads the manager role options for the project and company code. It replaces the cached
     * list, preselects the entry whose code equals adminRole, and opens the picker. A null
     * response or an empty list shows nothing. A non-zero code shows the server message.
     */
    public void changeManageTypes(String projectId, String type) {
        showLoading();
        ApiRequests.getManageTypeByCorp(projectId, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ManageTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ManageTypeResponse managerTypeResponse) {
                        if (managerTypeResponse != null) {
                            if (managerTypeResponse.getCode() == 0) {
                                if (ListUtil.isNotEmpty(managerTypeResponse.getData())) {
                                    List<ManageTypeResponse.DataBean> list = managerTypeResponse.getData();
                                    manageTypes = new ArrayList<>();
                                    manageTypes.addAll(list);
                                    manageTypePicker.setPicker(manageTypes);
                                    for (int i = 0; i < manageTypes.size(); i++) {
                                        if (manageTypes.get(i).getCode().equals(adminRole)) {
                                            manageTypePicker.setSelectOptions(i);
                                            break;
                                        }
                                    }
                                    manageTypePicker.show();
                                }
                            } else {
                                showToast(managerTypeResponse.getMsg());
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
     * Loads the work-type dictionary, caches it in a new list, preselects the entry whose value
     * equals workTypeValue, and opens the picker. A failed or empty response leaves the cache
     * unchanged and shows nothing.
     */
    public void loadWorkTypes() {
        showLoading();
        ApiRequests.getDictType("gb_occupy_type")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DictTypeResponse resp) {
                        if (resp != null && resp.getCode() == 0
                                && ListUtil.isNotEmpty(resp.getData())) {
                            workTypes = new ArrayList<>();
                            workTypes.addAll(resp.getData());
                            workTypePicker.setPicker(workTypes);
                            for (int i = 0; i < workTypes.size(); i++) {
                                if (workTypes.get(i).getValue().equals(workTypeValue)) {
                                    workTypePicker.setSelectOptions(i);
                                    break;
                                }
                            }
                            workTypePicker.show();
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
     * Loads the worker-role dictionary into a fresh cache and preselects the current
     * workerRoleValue. isShow decides whether the picker opens: false is used for the silent
     * preload from initData.
     */
    public void loadWorkerTypes(boolean isShow) {
        ApiRequests.getDictType("zzbz_workers_type")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DictTypeResponse resp) {
                        if (resp != null && resp.getCode() == 0
                                && ListUtil.isNotEmpty(resp.getData())) {
                            List<DictTypeResponse.DataBean> data = resp.getData();
                            workerRoles = new ArrayList<>();
                            workerRoles.addAll(data);
                            workerRolePicker.setPicker(workerRoles);
                            for (int i = 0; i < workerRoles.size(); i++) {
                                if (workerRoles.get(i).getValue().equals(workerRoleValue)) {
                                    workerRolePicker.setSelectOptions(i);
                                    break;
                                }
                            }
                            if (isShow) {
                                workerRolePicker.show();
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
     * Built with no data. changeManageTypes supplies the options later, and the chosen index goes
     * to onManageTypeSelected.
     */
    private void initManageTypePicker() {
        manageTypePicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            onManageTypeSelected(options1, option2, options3, v);
        })
                .setTitleText("管理人员角色")
                .setContentTextSize(20)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
    }

    /**
     * options1 indexes manageTypes, so this relies on manageTypes being the same list last passed
     * to setPicker. Both the display text and the code are stored for the save.
     */
    private void onManageTypeSelected(int options1, int options2, int options3, View view) {
        final ManageTypeResponse.DataBean dataBean = manageTypes.get(options1);
        String pickerText = dataBean.getPickerViewText();
        adminRoleName = pickerText;
        mTvManagerType.setText(pickerText);
        adminRole = dataBean.getCode();
    }

    /**
     * Builds one entry per SettlementMethod value, holding its type and name, then creates, fills
     * and shows the picker. onViewClicked2 calls this only while settlementPicker is still null.
     */
    private void showSettlementPicker() {
        contractStates = new ArrayList<>();
        final SettlementMethod[] values = SettlementMethod.values();
        for (SettlementMethod method : values) {
            final ContractStateBean bean = new ContractStateBean();
            bean.setType(method.getType());
            bean.setValue(method.getName());
            contractStates.add(bean);
        }
        settlementPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                mTvSettlementMethod.setText(contractStates.get(options1).getPickerViewText());
                // Picking the current method changes only the label. Picking a different method
                // stores the new type and clears the salary, so the user must enter the amount
                // again for the new method.
                if (payRollType == contractStates.get(options1).getType()) {
                    return;
                }
                payRollType = contractStates.get(options1).getType();
                mEtMoney.setText(null);
            }
        })
                .setTitleText("工资结算方式")
                .setContentTextSize(20)
                .isDialog(true)
                .setSelectOptions(payRollType - 1)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        // The options are set after build and before show. The initial selection index set on the
        // builder refers to this list.
        settlementPicker.setPicker(contractStates);
        settlementPicker.show();
    }

    /**
     * Built empty. loadWorkTypes fills it, and a confirmed choice runs onWorkTypeSelected.
     */
    private void initWorkTypePicker() {
        workTypePicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            onWorkTypeSelected(options1, option2, options3, v);
        })
                .setTitleText("工种选择")
                .setContentTextSize(20)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
    }

    /**
     * Built empty. loadWorkerTypes fills it, and a choice, whether confirmed by the user or
     * triggered by returnData, runs onWorkerTypeSelected.
     */
    private void initWorkerTypePicker() {
        workerRolePicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            onWorkerTypeSelected(options1, option2, options3, v);
        })
                .setTitleText("工人类型选择")
                .setContentTextSize(20)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
    }

    /**
     * Stores the chosen role's text and code. A role text containing "管理" shows the manager
     * section and clears the manager role, so the save insists on a fresh pick. Any other role
     * hides the section, and the old manager values are then left out of the request.
     */
    private void onWorkerTypeSelected(int options1, int options2, int options3, View view) {
        final DictTypeResponse.DataBean dataBean = workerRoles.get(options1);
        String pickerText = dataBean.getPickerViewText();
        workerRoleName = pickerText;
        mTvWorkerType.setText(pickerText);
        workerRoleValue = dataBean.getValue();
        mManageTypeContainer.setVisibility(workerRoleName.contains("管理") ? View.VISIBLE : View.GONE);
        if (workerRoleName.contains("管理")) {
            adminRole = "";
            adminRoleName = "";
            mTvManagerType.setText("");
        }
    }

    /**
     * Stores the work type, then chooses a matching worker role automatically. The work type
     * "管理人员" looks for the first role containing "管理", and any other type looks for "工人".
     * returnData then delivers that selection to onWorkerTypeSelected. If roles are not loaded or
     * none match, the index is -1 and the role is left alone.
     */
    private void onWorkTypeSelected(int options1, int options2, int options3, View view) {
        final DictTypeResponse.DataBean dataBean = workTypes.get(options1);
        String pickerText = dataBean.getPickerViewText();
        workTypeName = pickerText;
        mTvWorkType.setText(pickerText);
        workTypeValue = dataBean.getValue();
        int workerType = -1;
        if ("管理人员".equals(workTypeName)) {
            workerType = indexOfWorkerType("管理");
        } else {
            workerType = indexOfWorkerType("工人");
        }
        if (workerRolePicker != null && workerType != -1) {
            workerRolePicker.setSelectOptions(workerType);
            workerRolePicker.returnData();
        }
    }

    /**
     * Returns the index of the first role whose display text contains the given text. It returns
     * -1 when the role list is null or empty or the text is empty.
     */
    private int indexOfWorkerType(String containsText) {
        if (ListUtil.isNotEmpty(workerRoles) && !TextUtils.isEmpty(containsText)) {
            for (int i = 0; i < workerRoles.size(); i++) {
                if (workerRoles.get(i).getPickerViewText().contains(containsText)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Decides the menu items. Read-only mode hides POSITION_ADJUST and EXIT. Editable with present
     * true, which is the default, hides only DELETE. Editable with present false hides all three.
     * Re-certification and photo replacement always start hidden, and showWorkerDetail shows them
     * for an authenticated worker.
     */
    private void initMenuPopup() {
        menuPopup = new MenuPopup.Builder(this).setBackgroundAlpha(0.6f);
        menuPopup.setItemState(WorkerAction.BLACK_LIST, false);
        if (!editable) {
            menuPopup.hideItem(WorkerAction.POSITION_ADJUST);
            menuPopup.hideItem(WorkerAction.EXIT);
        } else {
            if (getIntent().getBooleanExtra("present", true)) {
                menuPopup.hideItem(WorkerAction.DELETE);
            } else {
                menuPopup.hideItem(WorkerAction.POSITION_ADJUST);
                menuPopup.hideItem(WorkerAction.EXIT);
                menuPopup.hideItem(WorkerAction.DELETE);
            }
        }
        menuPopup.hideItem(WorkerAction.RE_AUTHENTICATION);
        menuPopup.hideItem(WorkerAction.REPLACE_PHOTO);
        menuPopup.setOnItemClickListener(this::onMenuItemClick);
    }

    /**
     * Dispatches the popup items. Exit and delete ask for confirmation first. Re-certification and
     * photo replacement need a loaded phone or worker id. Their results return through
     * onActivityResult.
     */
    private void onMenuItemClick(BasePopup basePopup, WorkerAction action) {
        switch (action) {
            case JOIN_PROJECT:
                Intent searchIntent = new Intent(activity, ProjectSearchActivity.class);
                searchIntent.putExtra("from", "WorkerDetailActivity");
                searchIntent.putExtra("workerId", workerJid);
                startActivity(searchIntent);
                break;
            case POSITION_ADJUST:
                // Enters edit mode: enables the salary field and shows every change button plus
                // save. A successful save reverses exactly these changes.
                mEtMoney.setEnabled(true);
                mTvChangeType.setVisibility(View.VISIBLE);
                mTvChangeWorkerType.setVisibility(View.VISIBLE);
                mTvChangeManagerType.setVisibility(View.VISIBLE);
                mTvChangeSettlementMethod.setVisibility(View.VISIBLE);
                mTvSave.setVisibility(View.VISIBLE);
                break;
            case EXIT:
                // Checks the intent's record id, the same id that exitProject sends, before asking
                // for confirmation.
                if (TextUtils.isEmpty(getIntent().getStringExtra("jid"))) {
                    showToast("工人id为空");
                    return;
                }
                final DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
                builder.setContentText("工人退场以后，工人将无法在该班组中再考勤，" +
                        "若需工人可以再次考勤，需要重新将工人加入班组，确定退场吗？");
                builder.setEnsureText("确定退场");
                builder.setEnsureClickListener(v -> {
                    //exit project
                    exitProject();
                    builder.dismiss();
                });
                builder.show();
                break;
            case DELETE:
                final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setContent("删除工人以后，此账号将无该工人信息，若需要再次使用工人干活，需要重新办理入职手续，确定删除吗？");
                confirmDialog.setCancelText("取消");
                confirmDialog.setOnCancelClickListener(v -> confirmDialog.dismiss());
                confirmDialog.setConfirmText("确定");
                confirmDialog.setConfirmTextColor(R.color.FF5D9DF2);
                confirmDialog.setOnConfirmClickListener(v -> {
                    confirmDialog.dismiss();
                    deleteWorker();
                });
                confirmDialog.show();
                break;
            case RE_AUTHENTICATION:
                if (TextUtils.isEmpty(workerPhone)) {
                    showToast("工人手机号为空");
                    return;
                }
                // Light certification request: check is false, and unlike the tv_authentication
                // path it carries no authType or photo.
                final CertificationData certificationData = new CertificationData();
                certificationData.projectId = projectJid;
                certificationData.projectName = projectName;
                certificationData.workerId = workerJid;
                certificationData.phone = workerPhone;
                certificationData.check = false;
                certificationData.from = "workerDetail";
                CertificationActivity.start(activity, certificationData, REQUEST_CERTIFICATION);
                break;
            case REPLACE_PHOTO:
                ChangePhotoActivity.start(activity, projectJid, workerJid, jid, REQUEST_CHANGE_PHOTO);
                break;
            case BLACK_LIST:
                AddToBlackListActivity.start(this, projectJid, workerJid, REQUEST_BLACK_LIST);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a single-element list holding the intent's record id. On code 0 it finishes with
     * RESULT_OK so the caller receives the result. A null response is ignored.
     */
    private void exitProject() {
        showLoading();
        final List<String> userIds = new ArrayList<>(1);
        userIds.add(getIntent().getStringExtra("jid"));
        ApiRequests.batchEntryExit(userIds)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse resp) {
                        if (resp != null) {
                            if (resp.getCode() == 0) {
                                showToast("退场成功");
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                showToast(resp.getMsg());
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
     * Deletes by the record id jid. On code 0 it finishes with RESULT_OK. Any other code shows the
     * server message, and a null response is ignored.
     */
    private void deleteWorker() {
        showLoading();
        ApiRequests.deleteProjectWorker(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 0) {
                                showToast("操作成功");
                                setResult(Activity.RESULT_OK);
                                finish();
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
     * Presenter callback that fills the views and the shared state from the loaded record. It is
     * the only place that sets workerJid, projectJid, corpCode, authType, uploadedFile and the
     * current role and type codes that the other handlers read.
     */
    @Override
    public void showWorkerDetail(WorkerDetailResponse.DataBean responseResp) {
        mTvName.setText(responseResp.getWorkerName());
        mTvIdNum.setText(TextUtils.isEmpty(responseResp.getIdCardNumber()) ? "暂无" : responseResp.getIdCardNumber());
        mTvAddress.setText(TextUtils.isEmpty(responseResp.getAddress()) ? "暂无" : responseResp.getAddress());
        mTvWorkType.setText(responseResp.getWorkTypeStr());
        mTvGroupName.setText(responseResp.getTeamName());
        // The attendance time shows as "in-out" only when both ends exist. Otherwise the view
        // keeps its previous text.
        if (responseResp.getRuleInTime() != null && responseResp.getRuleOutTime() != null) {
            mTvTime.setText(responseResp.getRuleInTime() + "-" + responseResp.getRuleOutTime());
        }

        // A null pay keeps whatever the salary field already holds.
        if (responseResp.getPayRoll() != null) {
            mEtMoney.setText(responseResp.getPayRoll());
        }
        final String birthday = responseResp.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            // The age is computed from a birthday in yyyy-MM-dd format and inserted into the age
            // string resource.
            mTvAge.setText(getString(R.string.age, DateUtil.calculateAgeWithFormat(birthday, "yyyy-MM-dd")));
        } else {
            mTvAge.setText("暂无");
        }
        workerPhone = responseResp.getWorkerPhone();
        mTvPhone.setText(workerPhone);
        final String sex = responseResp.getSex();
        String sexName = "暂无";
        // The record's sex string is compared with the text form of each GenderType code. Anything
        // that matches neither code, including null, shows "暂无".
        if (String.valueOf(GenderType.MAN.getType()).equals(sex)) {
            sexName = GenderType.MAN.getValue();
        } else if (String.valueOf(GenderType.WOMAN.getType()).equals(sex)) {
            sexName = GenderType.WOMAN.getValue();
        }
        mTvSex.setText(sexName);

        headImgUrl = responseResp.getHeadImgUrl();
        Glide.with(this).asBitmap()
                .load(OssImageUrl.getOriginalUrl(headImgUrl))
                .apply(new RequestOptions().placeholder(R.mipmap.head_pic).error(R.mipmap.head_pic))
                .into(mHeadImg);

        authType = responseResp.getAuthType();
        // AUTHENTICATED shows re-certification, photo replacement and the change-phone button, and
        // hides the certification button and the reason link. OPENACCOUNT offers "重新认证" together
        // with the reason link. UNCERTIFIED offers "实名认证" without the reason. Any other status
        // hides both.
        if (TextUtils.equals(CertificationStatus.AUTHENTICATED.getKey(), authType)) {
            menuPopup.showItem(WorkerAction.RE_AUTHENTICATION);
            menuPopup.showItem(WorkerAction.REPLACE_PHOTO);
            mTvChangePhone.setVisibility(View.VISIBLE);
            mTvAuthentication.setVisibility(View.GONE);
            mTvReason.setVisibility(View.GONE);
        } else if (TextUtils.equals(CertificationStatus.OPENACCOUNT.getKey(), authType)) {
            mTvAuthentication.setText("重新认证");
            mTvAuthentication.setVisibility(View.VISIBLE);
            mTvReason.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(CertificationStatus.UNCERTIFIED.getKey(), authType)) {
            mTvAuthentication.setText("实名认证");
            mTvAuthentication.setVisibility(View.VISIBLE);
            mTvReason.setVisibility(View.GONE);
        } else {
            mTvAuthentication.setVisibility(View.GONE);
            mTvReason.setVisibility(View.GONE);
        }
        workerJid = responseResp.getWorkerJid();
        // The offsite button needs workerJid. Its label reflects whether offsite data already
        // exists.
        mOffsiteUpload.setVisibility(TextUtils.isEmpty(workerJid) ? View.GONE : View.VISIBLE);
        mOffsiteUpload.setText(responseResp.isHasSettle() ? "重新上传" : "上传");
        // The blacklist status is requested only once workerJid is known. The answer arrives
        // through showWorkerStatus.
        if (!TextUtils.isEmpty(workerJid)) {
            presenter.setWorkerStatus(workerJid);
        }

        workTypeValue = responseResp.getWorkType();
        workTypeName = responseResp.getWorkTypeStr();
        workerRoleValue = responseResp.getWorkerRole();
        workerRoleName = responseResp.getWorkerRoleStr();

        // Same rule as onWorkerTypeSelected: the manager section appears only for a role text
        // containing "管理". A missing role text hides it.
        mManageTypeContainer.setVisibility(!TextUtils.isEmpty(workerRoleName) && workerRoleName.contains("管理") ?
                View.VISIBLE : View.GONE);
        corpCode = responseResp.getCorpCode();
        projectJid = responseResp.getProjectJid();
        adminRole = responseResp.getAdminRole();
        adminRoleName = responseResp.getAdminRoleStr();

        if (workerRoleName != null) {
            mTvWorkerType.setText(workerRoleName);
        }
        if (adminRoleName != null) {
            mTvManagerType.setText(adminRoleName);
        }

        uploadedFile = responseResp.isIsuploadFile();
        // Either an uploaded file or a signature shows the contract links. INVISIBLE, rather than
        // GONE, keeps their space in the layout.
        if (responseResp.isIsuploadFile() || responseResp.isHasSignature()) {
            mLlHave.setVisibility(View.VISIBLE);
        } else {
            mLlHave.setVisibility(View.INVISIBLE);
        }
        payRollType = responseResp.getPayRollType();
        // The payRollType code is mapped back to its SettlementMethod to show the method's name.
        mTvSettlementMethod.setText(SettlementMethod.getMethodEnum(responseResp.getPayRollType()).getName());
        ((TextView) findViewById(R.id.bank_upload)).setText(responseResp.isHasBankInfo() ? "修改" : "上传");
        findViewById(R.id.bank_upload).setVisibility(View.VISIBLE);
        // An empty dormitory name shows "暂无" and hides the remove and change actions.
        final String dormName = responseResp.getDormName();
        mTvDorm.setText(TextUtils.isEmpty(dormName) ? "暂无" : dormName);
        mDormActionContainer.setVisibility(TextUtils.isEmpty(dormName) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the error as the empty hint and hides the more button, so the menu cannot act without
     * loaded data.
     */
    @Override
    public void showWorkerError(String errMsg) {
        showEmptyHint(errMsg);
        mMoreAction.setVisibility(View.GONE);
    }

    /**
     * Only RESULT_OK is handled. Cancelled sub-screens change nothing. Most codes reload through
     * initData. The dormitory code instead applies the returned bed locally and needs the data
     * intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CERTIFICATION:
                        // Hides the certification button at once. The reload that follows then
                        // sets the final state from the new status.
                        mTvAuthentication.setVisibility(View.GONE);
                        initData();
                        break;
                    case REQUEST_OFFSITE:
                        mOffsiteUpload.setText("重新上传");
                        initData();
                        break;
                    case REQUEST_BLACK_LIST:
                    case REQUEST_CHANGE_PHOTO:
                    case REQUEST_UPLOAD_CONTRACT:
                        initData();
                        break;
                    case REQUEST_DORM:
                        if (data != null) {
                            changeDorm(data.getStringExtra("bedId"), data.getStringExtra("desc"));
                        }
                        break;
                    case REQUEST_BANK_CARD:
                        initData();

                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Assigns the returned bed to the worker. On success the dormitory label shows the description
     * that came back from the picker screen.
     */
    private void changeDorm(String bedId, String desc) {
        showLoading();
        ApiRequests.applyDormBed(bedId, workerJid, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            showToast("更换成功");
                            mTvDorm.setText(desc);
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
     * Fetches the worker's certification state and reads only the first entry. The rejection
     * dialog appears only when that entry's status is OPENACCOUNT, and its content is authResults.
     * Non-zero codes, null responses and empty lists show nothing.
     */
    private void showRejectReason() {
        showLoading();
        ApiRequests.getAuthenticateStateByJid(workerJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AuthenticateStateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(AuthenticateStateResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                final List<AuthenticateStateResponse.DataBean> data = response.getData();
                                if (ListUtil.isNotEmpty(data)) {
                                    final AuthenticateStateResponse.DataBean bean = data.get(0);
                                    if (bean != null && CertificationStatus.OPENACCOUNT.getKey().equals(bean.getAuthType())) {
                                        new MaterialDialog.Builder(activity).title("退回原因")
                                                .content(bean.getAuthResults()).positiveText("我知道了").show();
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
}
