/*
 * Runs a form that enrolls a worker into a project: intent extras seed the name, phone, project
 * and dorm row, and presenter callbacks fill the option pickers for work type, worker category,
 * education, politics and manager role. Each picker's selection callback stores a code/label pair
 * in fields and shows the label. Team, project, dorm and certification choices return through
 * onActivityResult and fill the team, unit, time, price and bed fields. The finish button runs
 * validateInput, may check the ID card first, then goes through addWorker's 500 ms click guard
 * into submitWorker, which copies the fields into a WorkerBean for the presenter. showWorkerAdded
 * then binds the bed and finishes or offers certification.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import cn.calririo.BaseDialog;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.aop.SingleClickAspect;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.calendar.constant.SettlementMethod;
import com.solravio.jtg.bgt.entity.CertificationData;
import com.solravio.jtg.bgt.entity.CheckPhoneResponse;
import com.solravio.jtg.bgt.entity.ContractStateBean;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.ManageTypeResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.entity.WorkerBean;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.ConfirmDialog;
import com.solravio.jtg.bgt.ui.dialog.WorkTeamListDialog;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.PetitionPagerTipDialog;
import com.solravio.jtg.bgt.ui.structure.WorkerDictContract;
import com.solravio.jtg.bgt.ui.structure.WorkerPresenter;
import com.solravio.jtg.bgt.ui.widget.RegexEditText;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the presenter's view callbacks, so the show* methods are the entry points through
 * which loaded dictionaries and submit results reach the form.
 */
public class AddWorkerActivity extends BaseActivity implements WorkerDictContract.WorkerDictView {
    private static final String TAG = "AddWorkerActivity";

    /**
     * Request codes for startActivityForResult. onActivityResult branches on PROJECT, CERTIFY,
     * DORM and TEAM; CREATE_TEAM is passed when opening team creation but has no branch of its
     * own.
     */
    private static final int REQUEST_PROJECT = 1;
    private static final int REQUEST_CREATE_TEAM = 2;
    private static final int REQUEST_CERTIFY = 3;
    private static final int REQUEST_DORM = 4;
    private static final int REQUEST_TEAM = 5;

    @BindView(R.id.container)
    ScrollView mContentView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.name)
    RegexEditText mName;
    @BindView(R.id.project)
    TextView mProject;
    @BindView(R.id.group)
    TextView mGroup;
    @BindView(R.id.participation_unit)
    TextView mParticipationUnit;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.work_type)
    TextView mWorkType;
    @BindView(R.id.manager_category)
    TextView mManagerCategory;
    @BindView(R.id.manage_type_container)
    ViewGroup mManageTypeContainer;
    @BindView(R.id.education)
    TextView mEducation;
    @BindView(R.id.politics_status)
    TextView mPoliticsStatus;
    @BindView(R.id.work_time)
    TextView mWorkTime;
    @BindView(R.id.salary)
    EditText mSalary;
    @BindView(R.id.par_unit_select)
    TextView mParUnitSelect;
    @BindView(R.id.project_select)
    TextView mProjectSelect;
    @BindView(R.id.dorm)
    TextView mDorm;
    @BindView(R.id.ll_dorm)
    LinearLayout mLlDorm;
    @BindView(R.id.pay_type)
    TextView mPayType;
    @BindView(R.id.worker_category)
    TextView mWorkerCategory;

    /**
     * Pickers are built lazily by the show* callbacks. A null picker means its data has not
     * arrived yet, which is why onViewClicked checks each one before calling show.
     */
    private OptionsPickerView workTypePicker;
    private OptionsPickerView<ContractStateBean> payTypePicker;
    private OptionsPickerView workerCategoryPicker;
    private OptionsPickerView manageTypePicker;
    private OptionsPickerView educationPicker;
    private OptionsPickerView politicsPicker;

    /**
     * Backing lists for the pickers. Picker callbacks index them with the position the picker
     * returns, so each list must be the same list passed to its picker's setPicker.
     */
    private List<WorkTeamResponse.DataBean.RecordsBean> teams;
    private List<ManageTypeResponse.DataBean> manageTypes;
    private List<DictTypeResponse.DataBean> workTypes;
    private List<DictTypeResponse.DataBean> workerCategories;
    private List<DictTypeResponse.DataBean> cultureLevels;
    private List<DictTypeResponse.DataBean> politicsOptions;
    private List<ContractStateBean> contractStates;

    /**
     * Bed count from the intent. A value of zero or less hides the dorm row in initViews.
     */
    private int dormNumber;
    private String projectId;
    private String projectName;
    /**
     * Each code field and its Str label are set together by a picker callback, and submitWorker
     * sends both. Defaults come from showEduTypes, showWorkersTypes and showPoliticsTypes.
     */
    private String cultureLevel;
    private String cultureLevelStr;
    private String politicsType;
    private String politicsTypeStr;
    private String workType;
    private String workTypeStr;
    private String adminRole;
    private String adminRoleStr;
    private String workerRole;
    private String workerRoleStr;
    /**
     * Copied from the selected team record and reset to 0 when the project changes.
     */
    private int hasNextDay = 0;
    /**
     * Starts at 1 and is replaced by the chosen team's settlement type or by the pay type picker.
     * submitWorker sends it as the pay roll type.
     */
    private int payRollType = 1;
    /**
     * Attendance start and end from the chosen team. validateInput rejects a submit when either is
     * empty.
     */
    private String ruleInTime;
    private String ruleOutTime;
    private String teamJid;
    /**
     * Normalised to "" or a real code when a team is chosen. It gates manager-role loading in
     * onViewClicked, and a change in its value clears any chosen admin role.
     */
    private String corpCode;
    private String corpJid;
    private String corpName;
    private String teamName;
    /**
     * Bed chosen in the dorm screen. When it is non-empty after a successful add, showWorkerAdded
     * calls requestWorkerInfo to apply for it.
     */
    private String bedId;
    /**
     * Starts from the intent and is replaced with "2" after certification returns a phone. It
     * decides whether the name field is locked and how showWorkerAdded finishes.
     */
    private String certificationStatus;
    private String subareaJid;

    //申请
    private void requestWorkerInfo(String workerId, String bedId) {
        // Fire-and-forget request using an empty observer, so its result and errors never reach
        // the form, and the add flow does not wait for it.
        ApiRequests.applyDormBed(bedId, workerId, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxSchedulers.EmptyObserver<>());
    }

    /**
     * Created in initViews. initData calls it, so it depends on initViews having run first.
     */
    private WorkerPresenter presenter;

    /**
     * Packs the caller's data into intent extras and starts this screen for a result. The keys
     * must match the getStringExtra, getIntExtra and getBooleanExtra keys read in initViews,
     * showBlacklistWarning, onViewClicked, checkIdCardAndSubmit and submitWorker.
     */
    public static void start(Activity activity, String projectId, String projectName,
                             String phone, String name, int dormNumber,
                             String bedId, String dormName, String certificationStatus, String idCard, boolean isBlack,
                             String workerCode, int requestCode) {
        Intent intent = new Intent(activity, AddWorkerActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);

        intent.putExtra("phone", phone);
        intent.putExtra("name", name);
        intent.putExtra("dormNumber", dormNumber);
        intent.putExtra("dormId", bedId);
        intent.putExtra("dormName", dormName);
        intent.putExtra("certification_status", certificationStatus);
        intent.putExtra("idCard", idCard);
        intent.putExtra("isBlack", isBlack);
        intent.putExtra("workerCode", workerCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worker;
    }

    @Override
    protected void initData() {
        // Starts all four dictionary loads at once. Only the work type load passes false, so its
        // picker is built but not opened when the data arrives.
        presenter.loadEduTypes();
        presenter.loadPoliticsTypes();
        presenter.loadWorkersTypes();
        presenter.loadOccupyTypes(false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        mTitle.setText("工人入职");
        projectId = getIntent().getStringExtra("project_id");
        // Created here before the extras are read, so later presenter calls, including those from
        // initData, find it non-null.
        presenter = new WorkerPresenter(this);

        //默认不是实名工人  直接可以输入修改
        certificationStatus = getIntent().getStringExtra("certification_status");
        // An authenticated worker's name comes from the intent and is locked, with letters and
        // digits also allowed. Otherwise the field stays editable and accepts only Chinese
        // characters.
        if (certificationStatus != null && certificationStatus.equals(CertificationStatus.AUTHENTICATED.getKey())) {
            mName.setEnabled(false);
            mName.setInputRegex("[[\\u4e00-\\u9fa5]|[a-zA-Z]|\\d]*");
            mName.setText(getIntent().getStringExtra("name"));
        } else {
            mName.setInputRegex("[\\u4e00-\\u9fa5]*");
            mName.setEnabled(true);
        }
        projectName = getIntent().getStringExtra("project_name");
        mProject.setText(projectName);
        mParticipationUnit.setText(getIntent().getStringExtra("participation_unit"));
        mPhone.setText(getIntent().getStringExtra("phone"));
        mPhone.setText(getIntent().getStringExtra("phone"));
        dormNumber = getIntent().getIntExtra("dormNumber", 0);
        // With dormNumber 0, for example, the dorm row is GONE and the bed can't be picked.
        mLlDorm.setVisibility(dormNumber <= 0 ? View.GONE : View.VISIBLE);
        mSalary.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when the salary field loses focus. onViewClicked clears focus on every
                // handled click, so the check also fires before a picker or submit action.
                if (!hasFocus) {
                    String txt = StringUtils.getText((TextView) v);
                    // Empty or unparseable text becomes 0, so it also triggers the warning.
                    // Example: "80" gives 80.0, which is below 100, so the dialog shows; "150"
                    // passes silently.
                    if (ParseUtils.parseDoubleOrDefault(txt, 0) < 100) {
                        new SingleButtonDialogs.SingleButtonBuilder(v.getContext())
                                .setTitle("提示")
                                .setContentText("当前工价低于市场标准价，请仔细核实哦！")
                                .setEnsureText("我知道了")
                                .setViewClickListener(R.id.tv_ensure, (dialog, view) -> dialog.dismiss()).show();
                    }
                }
            }
        });
        // Runs once, during view setup, so the blacklist notice appears as soon as the form opens.
        showBlacklistWarning();
    }

    /**
     * 显示黑名单告警
     */
    private void showBlacklistWarning() {
        // The dialog can't be cancelled, so the only way out is the ensure button, whose listener
        // dismisses it.
        if (getIntent().getBooleanExtra("isBlack", false)) {
            SingleButtonDialogs.SingleButtonBuilder singleButtonBuilder = new SingleButtonDialogs.SingleButtonBuilder(activity)
                    .setContentText("该工人被其他项目管理员标注过，录用时请谨慎核实。")
                    .setCancelable(false).setEnsureText("我知道了");
            singleButtonBuilder.setEnsureClickListenerLegacy(view -> {
                singleButtonBuilder.dismiss();
            });

            singleButtonBuilder.show();
        }
    }

    @Override
    public void showOccupyTypes(List<DictTypeResponse.DataBean> types, boolean click) {
        // Copies the list so later picker positions index this activity's own list and not the
        // presenter's.
        workTypes = new ArrayList<>();
        workTypes.addAll(types);
        workTypePicker = new OptionsPickerBuilder(activity, this::onWorkTypeSelected)
                .setTitleText("工种选择").setContentTextSize(20)
                .setOutSideCancelable(true)
                .setBgColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();

        workTypePicker.setPicker(workTypes);
        // False on the initial load from initData; true when the user tapped work type before the
        // data arrived, so the picker opens as soon as it is ready.
        if (click) {
            workTypePicker.show();
        }
    }

    @Override
    public void showWorkersTypes(List<DictTypeResponse.DataBean> types) {
        workerCategories = new ArrayList<>();
        workerCategories.addAll(types);
        workerCategoryPicker = new OptionsPickerBuilder(activity, this::onWorkerCategorySelected)
                .setTitleText("工人类型选择").setContentTextSize(20)
                .setOutSideCancelable(true)
                .setBgColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();

        workerCategoryPicker.setPicker(workerCategories);
        // With at least two categories, the second one becomes the default and is preselected. Its
        // label only toggles the manager-role section; mWorkerCategory's text is not set here, so
        // validateInput still sees it empty until a selection callback runs.
        if (ListUtil.isNotEmpty(types) && types.size() > 1) {
            workerRole = types.get(1).getValue();
            workerRoleStr = types.get(1).getLabel();
            workerCategoryPicker.setSelectOptions(1);
            // A label containing "管理" shows the manager-role row. That row's visibility later
            // decides both validation and whether submitWorker sends adminRole.
            mManageTypeContainer.setVisibility(workerRoleStr.contains("管理") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showManageTypes(List<ManageTypeResponse.DataBean> types) {
        manageTypes = new ArrayList<>();
        manageTypes.addAll(types);
        manageTypePicker = new OptionsPickerBuilder(activity, this::onManageTypeSelected)
                .setTitleText("管理人员角色").setContentTextSize(20)
                .setOutSideCancelable(true)
                .setBgColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        manageTypePicker.setPicker(manageTypes);
        // Opens right away, because this list is loaded only from the manager-category click and a
        // fresh picker is built on each load.
        manageTypePicker.show();
    }

    @Override
    public void showPoliticsTypes(List<DictTypeResponse.DataBean> types) {
        // Position holder that the selection lambda updates. It is an AtomicInteger because a
        // lambda can capture only an effectively final local.
        AtomicInteger options1 = new AtomicInteger();
        // The last entry becomes the default politics value, and the picker preselects index size
        // - 1. This reads types.get on the last index, so it needs a non-empty list.
        if (types.get(types.size() - 1) != null) {
            politicsType = types.get(types.size() - 1).getValue();
            politicsTypeStr = types.get(types.size() - 1).getLabel();
            options1.set(1);
        }
        politicsOptions = new ArrayList<>();
        politicsOptions.addAll(types);
        politicsPicker = new OptionsPickerBuilder(activity, (options11, options2, options3, v) ->
                onPoliticsSelected(options1, options11, options2, options3, v))
                .setTitleText("政治面貌选择").setContentTextSize(20)
                .setOutSideCancelable(true).setSelectOptions(types.size() - 1)
                .setBgColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        politicsPicker.setPicker(politicsOptions);
    }

    @Override
    public void showWorkTeam(WorkTeamResponse.DataBean team) {
        // A total of 0 offers only "create team", with cancel hidden. Any other total lists the
        // teams returned.
        if (team.getTotal() == 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTitleText("请选择班组");
            confirmDialog.setContentText("您还没有班组信息！");
            confirmDialog.setConfirmText("新建班组");
            confirmDialog.setConfirmTextColor(R.color.theme_color);
            confirmDialog.setConfirmClickListener(view -> onCreateTeamClicked(confirmDialog, view));
            confirmDialog.setCancelVisible(false);
            confirmDialog.show();
        } else {
            if (team.getRecords() != null) {
                teams = new ArrayList<>();
                List<WorkTeamResponse.DataBean.RecordsBean> unExitTeams = new ArrayList<>();
                // Records whose isHasExit is true are left out, so dialog positions index the
                // filtered teams list that onTeamItemClicked reads.
                for (WorkTeamResponse.DataBean.RecordsBean recordsBean : team.getRecords()) {
                    if (!recordsBean.isHasExit()) {
                        unExitTeams.add(recordsBean);
                    }
                }
                teams.addAll(unExitTeams);
                WorkTeamListDialog teamDialog = new WorkTeamListDialog(activity);
                teamDialog.show();
                // The adapter listener is attached after setWorkTeams and show, since it is
                // fetched from the dialog's own adapter.
                teamDialog.setWorkTeams(teams);
                teamDialog.getTeamAdapter().setOnItemClickListener((adapter, view, position) -> onTeamItemClicked(teamDialog, adapter, view, position));
                teamDialog.setNewClickListener(view -> onNewTeamClicked(teamDialog, view));
            }
        }
    }

    @Override
    public void showEduTypes(List<DictTypeResponse.DataBean> types) {
        AtomicInteger options1 = new AtomicInteger();
        // Index 1 is the default only when there are more than two entries. With two or fewer,
        // nothing is preset and the picker opens at index 0.
        if (types.size() > 2 && types.get(1) != null) {
            cultureLevel = types.get(1).getValue();
            cultureLevelStr = types.get(1).getLabel();
            options1.set(1);
        }
        cultureLevels = new ArrayList<>();
        cultureLevels.addAll(types);
        educationPicker = new OptionsPickerBuilder(activity, (options11, options2, options3, v) ->
                onEducationSelected(options1, options11, options2, options3, v))
                .setTitleText("文化程度选择").setContentTextSize(20)
                .setOutSideCancelable(true).setSelectOptions(options1.get())
                .setBgColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        educationPicker.setPicker(cultureLevels);
    }

    @OnClick({R.id.par_unit_select, R.id.project_select, R.id.dorm_select, R.id.work_type_select, R.id.manager_category_select, R.id.education_select, R.id.politics_status_select, R.id.group_select, R.id.pay_type_select, R.id.worker_category_select, R.id.finish})
    public void onViewClicked(View view) {
        // Clearing focus first lets the salary focus listener run its low-price check before any
        // picker or submit step.
        View focusView = getCurrentFocus();
        if (focusView != null) {
            //点击除EditText以外的地方输入框失去焦点
            focusView.clearFocus();
        }
        switch (view.getId()) {
            case R.id.dorm_select:
                openDormSelect();
                break;
            case R.id.par_unit_select:
                // This id is listed for clicks but has no action; the unit is filled only from the
                // chosen team.
                break;
            case R.id.project_select:
                Intent intent = new Intent(activity, ProjectSearchActivity.class);
                intent.putExtra("from", "AddWorkerActivity");
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            case R.id.work_type_select:
                if (workTypePicker != null) {
                    workTypePicker.show();
                } else {
                    // The picker is missing because the list has not loaded yet; true makes
                    // showOccupyTypes open it once the list arrives.
                    presenter.loadOccupyTypes(true);
                }
                break;
            case R.id.manager_category_select:
                // Manager roles are loaded per project and unit code, so they can't be fetched
                // before a team has set corpCode.
                if (TextUtils.isEmpty(corpCode)) {
                    showToast("参建单位社会信用代码为空");
                    return;
                }
                presenter.loadManageTypes(projectId,corpCode);
                break;
            case R.id.education_select:
                if (educationPicker != null) {
                    educationPicker.show();
                }
                break;
            case R.id.politics_status_select:
                if (politicsPicker != null) {
                    politicsPicker.show();
                }
                break;
            case R.id.pay_type_select:
                if (payTypePicker == null) {
                    // Built on first use from SettlementMethod and reused afterwards.
                    showPayTypePicker();
                } else {
                    payTypePicker.show();
                }
                break;
            case R.id.worker_category_select:
                if (workerCategoryPicker != null) {
                    workerCategoryPicker.show();
                }
                break;
            case R.id.group_select:
                if (TextUtils.isEmpty(projectId)) {
                    showToast("项目id为空");
                    return;
                }
                SelectTeamActivity.launch(this, projectId, projectName, REQUEST_TEAM);
                break;
            case R.id.finish:
                // Submit runs only when every check in validateInput passes. With no ID card extra
                // it goes straight to addWorker; otherwise the card is checked first.
                if (!validateInput()) return;
                if (TextUtils.isEmpty(getIntent().getStringExtra("idCard"))) {
                    addWorker();
                } else {
                    checkIdCardAndSubmit();
                }
                break;
            default:
                break;
        }
    }

    private void checkIdCardAndSubmit() {
        // Loading is dismissed in onError or onComplete. addWorker may still be pending behind the
        // tip dialog at that point.
        showLoading();
        ApiRequests.checkPhoneIdCard(projectId, getIntent().getStringExtra("idCard"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CheckPhoneResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base activity so the request can be disposed with
                        // the screen.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(CheckPhoneResponse response) {
                        CheckPhoneResponse.DataBean dataBean = response.getData();
                        // A letter model on the response means a notice exists for this ID card.
                        // The user must press continue to submit; cancel only closes the dialog,
                        // and no worker is added.
                        if (dataBean != null && dataBean.getLwLetterModel() != null) {
                            new PetitionPagerTipDialog.PetitionPagerTipBuilder(AddWorkerActivity.this)
                                    .setPetitionInfo(dataBean.getLwLetterModel())
                                    .setViewClickListener(R.id.cancel, (dialog, view) -> dialog.dismiss())
                                    .setViewClickListener(R.id.go_on, (dialog, view) -> {
                                        dialog.dismiss();
                                        addWorker();
                                    }).show();
                        } else {
                            addWorker();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private static JoinPoint.StaticPart pointcut;

    // Submits the worker; the name is looked up below to read its @SingleClick annotation.
    @SingleClick
    private void addWorker() {
        // Submits the worker through the single-click guard. The join point is built from the
        // static pointcut, and the @SingleClick annotation is read by reflection only once, then
        // kept in a static field. The lookup uses the literal name "addWorker", so renaming this
        // method without it makes getDeclaredMethod throw, and every submit then fails.
        try {
            // Wraps this call as a join point over the static part built in initPointcuts, then
            // hands it to checkSingleClick.
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // Reflection runs only while the static cache is null; later calls reuse the cached
            // annotation.
            Annotation annotation=addWorkerAnnotation;
            if (annotation==null){
                annotation= AddWorkerActivity.class.getDeclaredMethod("addWorker").getAnnotation(SingleClick.class);
                addWorkerAnnotation=annotation;
            }
            checkSingleClick(this, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable, including checked ones, without declaring it, so
            // the caller sees the original exception.
            throw sneakyThrow(throwable);
        }
    }

    private static Annotation addWorkerAnnotation;
    /**
     * Runs from the static initializer, so pointcut is set before any instance can call
     * addWorker and Factory.makeJP never gets a null static part.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("AddWorkerActivity.java", AddWorkerActivity.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addWorker", "com.solravio.jtg.bgt.ui.activity.AddWorkerActivity", "", "", "", "void"), 417);
    }

    static {
        initPointcuts();
    }

    /**
     * Copies the form fields into a new WorkerBean and hands it to the presenter. Picker values
     * come from fields, while name, phone and salary are read live from their views.
     */
    private static final void submitWorker(AddWorkerActivity activity, JoinPoint joinPoint) {
        WorkerBean workerBean = new WorkerBean();
        workerBean.setWorkerName(activity.mName.getText().toString());
        workerBean.setTeamJid(activity.teamJid);
        workerBean.setTeamName(activity.teamName);
        workerBean.setCorpCode(activity.corpCode);
        workerBean.setCorpJid(activity.corpJid);
        workerBean.setCorpName(activity.corpName);
        workerBean.setCultureLevel(activity.cultureLevel);
        workerBean.setCultureLevelStr(activity.cultureLevelStr);
        workerBean.setWorkType(activity.workType);
        workerBean.setWorkTypeStr(activity.workTypeStr);
        workerBean.setWorkerRole(activity.workerRole);
        workerBean.setWorkerRoleStr(activity.workerRoleStr);
        workerBean.setPoliticsType(activity.politicsType);
        workerBean.setPoliticsTypeStr(activity.politicsTypeStr);
        // Trimmed salary text parsed with a 0 fallback; validateInput has already rejected empty
        // text and values of 100,000,000 or more.
        workerBean.setPayRoll(ParseUtils.parseDoubleOrDefault(activity.mSalary.getText().toString().trim(),0));
        workerBean.setWorkerPhone(activity.mPhone.getText().toString());
        workerBean.setProjectJid(activity.projectId);
        workerBean.setRuleInTime(activity.ruleInTime);
        workerBean.setRuleOutTime(activity.ruleOutTime);
        workerBean.setSubareaJid(activity.subareaJid);
        workerBean.setHasNextDay(activity.hasNextDay);
        // Admin role is sent only while the manager-role row is visible. A value chosen under an
        // earlier category is then dropped once the row is hidden.
        if (activity.mManageTypeContainer.getVisibility() == View.VISIBLE) {
            workerBean.setAdminRole(activity.adminRole);
            workerBean.setAdminRoleStr(activity.adminRoleStr);
        }
        workerBean.setPayRollType(activity.payRollType);
        // Worker code is passed straight through from the starting intent.
        workerBean.setWorkerCode(activity.getIntent().getStringExtra("workerCode"));
        activity.presenter.addWorker(workerBean);
    }

    private static final void checkSingleClick(AddWorkerActivity activity, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick annotation) {
        // Any repeat within 500 ms of the last counted click is logged and dropped. Example: two
        // finish taps 200 ms apart submit once.
        if (ClickThrottle.isFastClickWithin(500)) {
            Log.d("SingleClickAspect", "aroundJoinPoint() called with: 触发快速点击");
            return;
        }

        try {
            // Exceptions from building or sending the bean are printed and swallowed, so the
            // caller gets no error and loading is not dismissed here.
            submitWorker(activity, proceedingJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void showWorkerAdded(String workerId) {
        // An empty bedId skips the bed application; REQUEST_PROJECT resets bedId to null for this
        // reason.
        if (!TextUtils.isEmpty(bedId)) {
            requestWorkerInfo(workerId, bedId);
        }
        Log.d(TAG, "onActivityResult() called with: " + "requestCode = [" + certificationStatus + "]");
        // Authenticated or in-progress workers finish after a 1000 ms delay with a success toast.
        // Any other status gets a dialog that offers certification or a later return.
        if (CertificationStatus.AUTHENTICATED.getKey().equals(certificationStatus) ||
                CertificationStatus.CERTIFICATION_IN_PROGRESS.getKey().equals(certificationStatus)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    showToast("入职成功");
                    finishWithResult();
                }
            }, 1000L);
        } else {
            dismissLoading();
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.getIconView().setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_suc_normal));
            // The dialog can't be cancelled, so the user must pick one of its two buttons, and
            // each of them leads to a defined exit.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentText("入职成功");
            dialog.setCancelText("稍后再说");
            dialog.setCancelTextColor(R.color.FF9999);
            dialog.setCancelClickListener(view -> onLaterClicked(dialog, view));
            dialog.setConfirmText("实名认证");
            dialog.setConfirmTextColor(R.color.theme_color);
            dialog.setConfirmClickListener(view -> startCertification(dialog, workerId, view));
            dialog.show();
        }
    }

    @Override
    public void showErrorCode(int code, String msg) {
        dismissLoading();
        // Error code 3 shows the rule text from resources in a dialog. Every other code shows the
        // server message as a toast.
        if (code == 3) {
            new SingleButtonDialogs.SingleButtonBuilder(this)
                    .setTitle("提示")
                    .setContentText(getString(R.string.hzw_add_worker_rule))
                    .setEnsureText("我知道了")
                    .setViewClickListener(R.id.tv_ensure, (dialog, view) -> closeDialog(dialog,view)).show();
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TEAM:
                    if (data != null) {
                        // The selected team arrives as a serialized record and is applied only
                        // when its corpJid is non-empty, using the same steps as
                        // onTeamItemClicked.
                        WorkTeamResponse.DataBean.RecordsBean record = (WorkTeamResponse.DataBean.RecordsBean) data.getSerializableExtra("select_team");
                        if (record.getCorpJid() != null && !"".equals(record.getCorpJid())) {
                            teamJid = record.getJid();
                            teamName = record.getTeamName();
                            mGroup.setText(teamName);
                            ruleInTime = record.getInTime();
                            ruleOutTime = record.getOutTime();
                            mWorkTime.setText(ruleInTime + "-" + ruleOutTime);
                            mParticipationUnit.setText(record.getCorpName());
                            corpJid = record.getCorpJid();
                            mSalary.setText(record.getPrice());
                            SettlementMethod methodEnum = SettlementMethod.getMethodEnum(record.getSettleWay());
                            payRollType = methodEnum.getType();
                            mPayType.setText(methodEnum.getName());
                            String recordCorpCode = record.getCorpCode();
                            // Null or empty codes become "", so equals never runs on null and a
                            // missing code compares unequal to any real one.
                            recordCorpCode = TextUtils.isEmpty(recordCorpCode) ? "" : recordCorpCode;
                            // A different unit code voids the chosen manager role, since roles are
                            // loaded per unit. Example: switching from code A to code B clears
                            // adminRole and its label.
                            if (!recordCorpCode.equals(corpCode)) {
                                mManagerCategory.setText(null);
                                adminRole = null;
                            }
                            corpName = record.getCorpName();
                            corpCode = recordCorpCode;
                            hasNextDay = record.getHasNextDay();
                            String type = record.getTeamWorkerType();
                            String lable = record.getTeamWorkerTypeStr();
                            if (ListUtil.isNotEmpty(workTypes) && !TextUtils.isEmpty(type)
                                    && !TextUtils.isEmpty(lable)) {
                                for (int i = 0; i < workTypes.size(); ++i) {
                                    DictTypeResponse.DataBean workType = workTypes.get(i);
                                    // A match needs both value and label. returnData then fires
                                    // onWorkTypeSelected, which in turn selects a worker category
                                    // and sets the manager-row visibility.
                                    if (type.equals(workType.getValue())
                                            && lable.equals(workType.getPickerViewText())) {
                                        if (workTypePicker != null) {
                                            workTypePicker.setSelectOptions(i);
                                            workTypePicker.returnData();
                                            break;
                                        }
                                    }
                                }
                            }
                            scrollToTop();
                        }
                    }

                    break;
                case REQUEST_PROJECT:
                    if (data != null) {
                        // New project values replace the old ones, and all team-derived state
                        // below is cleared, so validateInput requires a new team choice.
                        projectId = data.getStringExtra("project_id");
                        projectName = data.getStringExtra("project_name");
                        mProject.setText(projectName);
                        // Changing the project clears the chosen team, unit, times, pay and bed.
                        mGroup.setText("");
                        mParticipationUnit.setText("");
                        teamJid = null;
                        teamName = null;
                        corpCode = null;
                        corpJid = null;
                        corpName = null;
                        ruleInTime = null;
                        ruleOutTime = null;
                        hasNextDay = 0;
                        mWorkTime.setText("");
                        mSalary.setText(null);
                        mManagerCategory.setText(null);
                        adminRole = null;
                        bedId = null;
                        mDorm.setText("");
                    }
                    break;
                case REQUEST_DORM:
                    if (null != data) {
                        // The dorm screen returns a display text and a bed id; the bed is applied
                        // only after the worker is added.
                        String desc = data.getStringExtra("desc");
                        mDorm.setText(desc);
                        bedId = data.getStringExtra("bedId");
                    }
                    break;
                case REQUEST_CERTIFY:
                    // A returned phone means certification finished here, so the form takes that
                    // phone and name and locks the name. No phone closes the screen with
                    // RESULT_OK.
                    if (data != null && data.getStringExtra("phoneNum") != null) {
                        mPhone.setText(data.getStringExtra("phoneNum"));
                        mName.setText(data.getStringExtra("name"));
                        mName.setEnabled(false);
                        certificationStatus = "2";
                    } else {
                        finishWithResult();
                    }
                    break;
            }
        }
    }

    /**
     * Sends RESULT_OK with an empty intent, so the caller learns only that enrollment ended, with
     * no data.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showPayTypePicker() {
        contractStates = new ArrayList<>();
        // One option per SettlementMethod, in enum order; the picker position indexes
        // contractStates.
        for (SettlementMethod methodEnum : SettlementMethod.values()) {
            ContractStateBean contractStateBean = new ContractStateBean();
            contractStateBean.setType(methodEnum.getType());
            contractStateBean.setValue(methodEnum.getName());
            contractStates.add(contractStateBean);
        }
        payTypePicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            mPayType.setText(contractStates.get(options1).getPickerViewText());
            // Picking the current method only refreshes the label. A different method changes
            // payRollType and clears the salary, so the price must be entered again under the new
            // method.
            if (payRollType == contractStates.get(options1).getType()) return;
            payRollType = contractStates.get(options1).getType();
            mSalary.setText(null);
        })
                .setTitleText("工资结算方式")
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .setBgColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        payTypePicker.setPicker(contractStates);
        payTypePicker.show();
    }

    private static void closeDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onTeamItemClicked(WorkTeamListDialog teamDialog, BaseQuickAdapter adapter, View view, int position) {
        // position indexes the filtered teams list built in showWorkTeam, not the raw response.
        WorkTeamResponse.DataBean.RecordsBean record = teams.get(position);
        // A team with no unit jid is ignored, and the dialog stays open so another can be chosen.
        if (record.getCorpJid() == null || "".equals(record.getCorpJid())) return;
        teamJid = record.getJid();
        teamName = record.getTeamName();
        mGroup.setText(teamName);
        ruleInTime = record.getInTime();
        ruleOutTime = record.getOutTime();
        mWorkTime.setText(ruleInTime + "-" + ruleOutTime);
        mParticipationUnit.setText(record.getCorpName());
        corpJid = record.getCorpJid();
        mSalary.setText(record.getPrice());
        SettlementMethod methodEnum = SettlementMethod.getMethodEnum(record.getSettleWay());
        payRollType = methodEnum.getType();
        mPayType.setText(methodEnum.getName());
        String recordCorpCode = record.getCorpCode();
        recordCorpCode = TextUtils.isEmpty(recordCorpCode) ? "" : recordCorpCode;
        if (!recordCorpCode.equals(corpCode)) {
            mManagerCategory.setText(null);
            adminRole = null;
        }
        corpName = record.getCorpName();
        corpCode = recordCorpCode;
        hasNextDay = record.getHasNextDay();
        String type = record.getTeamWorkerType();
        String lable = record.getTeamWorkerTypeStr();
        if (ListUtil.isNotEmpty(workTypes) && !TextUtils.isEmpty(type)
                && !TextUtils.isEmpty(lable)) {
            for (int i = 0; i < workTypes.size(); ++i) {
                DictTypeResponse.DataBean workType = workTypes.get(i);
                if (type.equals(workType.getValue())
                        && lable.equals(workType.getPickerViewText())) {
                    if (workTypePicker != null) {
                        workTypePicker.setSelectOptions(i);
                        workTypePicker.returnData();
                        break;
                    }
                }
            }
        }
        // Dismissed only after the fields are copied, so a rejected team leaves the list on
        // screen.
        teamDialog.dismiss();
        scrollToTop();
    }

    private void onNewTeamClicked(WorkTeamListDialog teamDialog, View view) {
        teamDialog.dismiss();
        CreateWorkTeamActivity.startForResult(activity, projectId, projectName, REQUEST_CREATE_TEAM);
    }

    private void startCertification(ConfirmDialog dialog, String workerId, View v) {
        dialog.dismiss();
        CertificationData data = new CertificationData();
        data.projectId = projectId;
        data.projectName = projectName;
        data.workerId = workerId;
        data.phone = mPhone.getText().toString();
        // CertificationData carries the new worker's id, project and current phone; the
        // "addWorker" source tag goes with it.
        data.check = true;
        data.from = "addWorker";
        CertificationActivity.start(activity, data, REQUEST_CERTIFY);
    }

    private void onLaterClicked(ConfirmDialog dialog, View view) {
        dialog.dismiss();
        finishWithResult();
    }

    private void onCreateTeamClicked(ConfirmDialog confirmDialog, View view) {
        CreateWorkTeamActivity.startForResult(activity, projectId, projectName, REQUEST_CREATE_TEAM);
        confirmDialog.dismiss();
    }

    private void onWorkerCategorySelected(int options1, int options2, int options3, View v) {
        // options1 indexes workerCategories, the list given to this picker's setPicker.
        DictTypeResponse.DataBean workerCategory = workerCategories.get(options1);
        workerRoleStr = workerCategory.getPickerViewText();
        mWorkerCategory.setText(workerRoleStr);
        workerRole = workerCategory.getValue();
        // Like showWorkersTypes, a label containing "管理" shows the manager-role row, and any other
        // label hides it.
        mManageTypeContainer.setVisibility(workerRoleStr.contains("管理") ? View.VISIBLE : View.GONE);
    }

    private void onWorkTypeSelected(int options1, int options2, int options3, View v) {
        DictTypeResponse.DataBean workType = workTypes.get(options1);
        workTypeStr = workType.getPickerViewText();
        mWorkType.setText(workTypeStr);
        this.workType = workType.getValue();
        //工种类型要同时选择
        int index;
        // Only the exact label "管理人员" maps to a management category; every other work type looks
        // for a label containing "工人". An index of -1 leaves the category unchanged.
        if ("管理人员".equals(workTypeStr)) {
            index = findOptionIndex("管理");
        } else {
            index = findOptionIndex("工人");
        }
        if (workerCategoryPicker != null && index != -1) {
            workerCategoryPicker.setSelectOptions(index);
            // returnData fires onWorkerCategorySelected, which fills the category text and
            // manager-row visibility that validateInput checks.
            workerCategoryPicker.returnData();
        }
    }

    private void onPoliticsSelected(AtomicInteger options1, int options11, int options2, int options3, View v) {
        // Records the chosen position in the holder created by showPoliticsTypes.
        options1.set(options11);
        //返回的分别是三个级别的选中位置
        DictTypeResponse.DataBean type = politicsOptions.get(options11);
        //取出选中的值
        politicsTypeStr = type.getPickerViewText();
        mPoliticsStatus.setText(politicsTypeStr);
        politicsType = type.getValue();
    }

    private void onEducationSelected(AtomicInteger options1, int options11, int options2, int options3, View v) {
        // Records the chosen position in the holder created by showEduTypes.
        options1.set(options11);
        //返回的分别是三个级别的选中位置
        DictTypeResponse.DataBean type = cultureLevels.get(options11);
        //取出选中的值
        cultureLevelStr = type.getPickerViewText();
        mEducation.setText(cultureLevelStr);
        cultureLevel = type.getValue();
    }

    private void onManageTypeSelected(int options1, int options2, int options3, View v) {
        ManageTypeResponse.DataBean manageType = manageTypes.get(options1);
        adminRoleStr = manageType.getPickerViewText();
        mManagerCategory.setText(adminRoleStr);
        // Manager roles store getCode, not a value, as adminRole; the presenter receives this code
        // when the row is visible.
        adminRole = manageType.getCode();
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. Team, unit,
     * pickers, attendance times, salary and name are all covered.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(teamJid)) {
            showToast("请选择班组");
            return false;
        }
        if (TextUtils.isEmpty(corpCode)) {
            showToast("参建单位为空");
            return false;
        }
        if (TextUtils.isEmpty(mWorkType.getText())) {
            showToast("请选择工种");
            return false;
        }
        if (TextUtils.isEmpty(mWorkerCategory.getText())) {
            showToast("请选择工人类型");
            return false;
        }
        // A manager role is required only while the manager-role row is visible.
        if (mManageTypeContainer.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(adminRole)) {
            showToast("请选择管理人员角色");
            return false;
        }
        if (TextUtils.isEmpty(mEducation.getText())) {
            showToast("请选择文化程度");
            return false;
        }
        if (TextUtils.isEmpty(mPoliticsStatus.getText())) {
            showToast("请选择政治面貌");
            return false;
        }
        if (TextUtils.isEmpty(ruleInTime) || TextUtils.isEmpty(ruleOutTime)) {
            showToast("考勤时段不合法");
            return false;
        }
        if (TextUtils.isEmpty(mSalary.getText().toString().trim())) {
            showToast("请填写工资单价");
            return false;
        } else if (ParseUtils.parseDoubleOrDefault(mSalary.getText().toString().trim(),0) >= 100000000d) {
            showToast("工资最大金额不得大于100,000,000");
            return false;
        }
        String name = StringUtils.getText(mName);
        // An empty name passes; a non-empty one must satisfy isValidName.
        if (!TextUtils.isEmpty(name) && !StringUtils.isValidName(name)) {
            showToast("请填写正确的名字");
            return false;
        }
        return true;
    }

    private void scrollToTop() {
        // Called after a team is applied, so the form's filled-in top is visible again.
        mContentView.fullScroll(ScrollView.FOCUS_UP);
    }

    private void openDormSelect() {
        SelectDormitoryActivity.start(this, projectId, projectName, REQUEST_DORM);
    }

    /**
     * Returns the first category whose label contains the keyword, or -1 for a missing list, an
     * empty keyword or no match. Example: keyword "管理" against labels ["工人", "管理人员"] gives 1.
     */
    private int findOptionIndex(String keyword) {
        if (ListUtil.isNotEmpty(workerCategories) && !TextUtils.isEmpty(keyword)) {
            for (int i = 0; i < workerCategories.size(); ++i) {
                DictTypeResponse.DataBean workerType = workerCategories.get(i);
                if (workerType.getPickerViewText().contains(keyword)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
