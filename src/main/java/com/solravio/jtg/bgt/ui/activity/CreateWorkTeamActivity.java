/*
 * Collects the fields for a new work team and submits them in one request. Intent extras supply
 * the project id and name, and initData asks the server for the company's default attendance
 * window to prefill inTime, outTime and hasNextDay, which the time dialog can later overwrite.
 * Work types, participating units and settlement methods are loaded or built on first tap, and
 * each choice is kept in fields such as workerTypeCode, corpJid, corpCode, contractId and
 * settleWay. onSaveClick checks name, work type and unit in that order, asks for confirmation only
 * when a contract is chosen, and createTeam sends the assembled TeamBean; on success it posts
 * Event(1), returns RESULT_OK and finishes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.calendar.constant.ScopeType;
import com.solravio.calendar.constant.SettlementMethod;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ContractStateBean;
import com.solravio.jtg.bgt.entity.DefaultAttendTimeResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.TeamBean;
import com.solravio.jtg.bgt.entity.UnitResponse;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.AttendTimeIntervalDialog;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.SingleChoiceDialog;
import com.solravio.jtg.bgt.ui.structure.HasText;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.TitleBar;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建班组
 */
public class CreateWorkTeamActivity extends BaseActivity {
    private static final String TAG = "CreateWorkTeamActivity";

    /**
     * Request codes routed back through onActivityResult: REQUEST_CREATE_UNIT comes from
     * UnitDetailActivity and REQUEST_CONTRACT from ChooseContractActivity.
     */
    private static final int REQUEST_CREATE_UNIT = 1;
    private static final int REQUEST_CONTRACT = 2;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.ll_ext_msg)
    LinearLayout mLlExtMsg;
    @BindView(R.id.et_ext_msg)
    EditText mEtExtMsg;
    @BindView(R.id.tv_modify_check_time)
    TextView mTvModifyCheckTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.ll_select_company)
    LinearLayout mLlSelectCompany;
    @BindView(R.id.ll_modify_check_time)
    LinearLayout mLlModifyCheckTime;
    @BindView(R.id.tv_project_name)
    ProjectTextView mTvProjectName;
    @BindView(R.id.contract_name)
    TextView mContractName;
    @BindView(R.id.clear)
    ImageView mClear;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.tv_manage)
    TextView mTvManage;

    /**
     * managePicker is built in initViews, so it already exists when ll_manage is tapped.
     * settlePicker and workTypePicker stay null until their first tap.
     */
    private OptionsPickerView<String> managePicker;
    private OptionsPickerView<ContractStateBean> settlePicker;
    private OptionsPickerView<DictTypeResponse.DataBean> workTypePicker;
    /**
     * Null until loadWorkTypes gets a successful response. onViewClicked checks it to decide
     * between fetching the types and reshowing the existing workTypePicker.
     */
    private List<DictTypeResponse.DataBean> workTypeList;
    /**
     * 可以选择的参建单位列表
     */
    private List<UnitResponse.DataBean.RecordsBean> unitList;

    /**
     * Read from the intent in initViews. It is used to list units, to open the contract chooser
     * and unit creation, and is sent as projectJid.
     */
    private String projectId;
    private String workerTypeCode;
    private String workerTypeName;
    /**
     * corpJid and corpCode are set only in onUnitSelected. While corpJid is empty, onSaveClick
     * refuses to save.
     */
    private String corpJid;
    private String corpCode;
    /**
     * Null or empty means no contract is attached. A non-empty id makes onSaveClick show a
     * confirmation dialog before createTeam.
     */
    private String contractId;
    /**
     * Times are kept as HH:mm, and createTeam appends ":00", so the default "07:00" is sent as
     * "07:00:00". They are replaced by the server default in initData or by the time dialog.
     */
    private String inTime = "07:00";
    private String outTime = "17:00";
    /**
     * Stored as an int flag. The dialog receives it as hasNextDay == 1, and onTimeConfirmed maps
     * the boolean back to 1 or 0.
     */
    private int hasNextDay = 0;
    /**
     * Sent as 1 if the settlement picker is never used. Otherwise it holds the type of the chosen
     * SettlementMethod.
     */
    private int settleWay = 1;

    /**
     * All three launchers put the same "project_id" and "project_name" extras that initViews
     * reads. Only the startForResult variants let the caller see the RESULT_OK set after a unit or
     * team is created.
     */
    public static void start(Context context, String projectId, String projectName) {
        Intent starter = new Intent(context, CreateWorkTeamActivity.class);
        starter.putExtra("project_id", projectId);
        starter.putExtra("project_name", projectName);
        context.startActivity(starter);
    }

    public static void startForResult(Fragment fragment, String projectId, String projectName, int requestCode) {
        Intent starter = new Intent(fragment.getContext(), CreateWorkTeamActivity.class);
        starter.putExtra("project_id", projectId);
        starter.putExtra("project_name", projectName);
        fragment.startActivityForResult(starter, requestCode);
    }

    public static void startForResult(Activity activity, String projectId, String projectName, int requestCode) {
        Intent starter = new Intent(activity, CreateWorkTeamActivity.class);
        starter.putExtra("project_id", projectId);
        starter.putExtra("project_name", projectName);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_work_team;
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Kept in a field because several later requests and screens need the project id, while
        // the name is only displayed.
        projectId = getIntent().getStringExtra("project_id");
        mTvProjectName.setText(getIntent().getStringExtra("project_name"));
        mTitleBar.setTitle("新建班组");
        TextView rightText = mTitleBar.getRightText();
        rightText.setText("保存");
        rightText.setTextColor(getResources().getColor(R.color.FF4A90E2));
        // The title bar's right text acts as the save button and routes to onSaveClick instead of
        // a bound view.
        rightText.setOnClickListener(this::onSaveClick);
        // Built eagerly because the ll_manage branch of onViewClicked calls managePicker.show()
        // without a null check.
        initManagePicker();
    }

    @Override
    protected void initData() {
        // The "cropId" value is turned into a string by concatenation before the company-scoped
        // request is sent.
        ApiRequests.getDefaultAttendTime("" + getValue("cropId", -1), ScopeType.COMPANY)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DefaultAttendTimeResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(DefaultAttendTimeResponse response) {
                        // Only code 0 with both times updates them. Anything else leaves the
                        // current values unchanged.
                        if (response != null && response.getCode() == 0) {
                            DefaultAttendTimeResponse.DataBean dataBean = response.getData();
                            if (dataBean != null && dataBean.getInTime() != null && dataBean.getOutTime() != null) {
                                // The times are reformatted from HH:mm:ss to HH:mm, so 08:30:00
                                // becomes 08:30, matching the form that createTeam later extends
                                // with ":00".
                                inTime = DateUtil.reformatDate(dataBean.getInTime(), "HH:mm:ss", "HH:mm");
                                outTime = DateUtil.reformatDate(dataBean.getOutTime(), "HH:mm:ss", "HH:mm");
                                hasNextDay = dataBean.getHasNextDay();
                                mTvTime.setText("默认时段：" + inTime + "-" + outTime);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Fetches the "gb_occupy_type" dictionary. The picker is built and shown only when the
     * response has code 0 and data, and each such response replaces workTypeList and
     * workTypePicker.
     */
    public void loadWorkTypes() {
        showLoading();
        ApiRequests.getDictType("gb_occupy_type")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(DictTypeResponse response) {
                        if (response != null && response.getCode() == 0 && response.getData() != null) {
                            workTypeList = new ArrayList<>();
                            workTypeList.addAll(response.getData());
                            // The select listener is this observer's onOptionSelected. It indexes
                            // the workTypeList field, which holds the same items passed to
                            // setPicker.
                            workTypePicker = new OptionsPickerBuilder(activity, this::onOptionSelected)
                                    .setTitleText("工种选择")
                                    .setContentTextSize(20)
                                    .isDialog(true)
                                    .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                                    .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                                    .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                                    .build();
                            workTypePicker.setPicker(workTypeList);
                            workTypePicker.show();
                        }
                    }

                    private void onOptionSelected(int options1, int options2, int options3, View v) {
                        // options1 is the index into workTypeList. The item's picker text is shown
                        // and kept as workerTypeName, and its value becomes the code sent as
                        // teamWorkerType.
                        DictTypeResponse.DataBean userBean = workTypeList.get(options1);
                        workerTypeName = userBean.getPickerViewText();
                        mTvWorkType.setText(workerTypeName);
                        workerTypeCode = userBean.getValue();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled child screen leaves the current unit and contract
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CREATE_UNIT:
                    // Reopening the unit dialog builds a fresh unitList and requests page one
                    // again, so a newly created unit can appear. The "create_unit" result tells
                    // the caller a unit was made even if no team is saved. A later successful
                    // createTeam replaces this result with a plain RESULT_OK.
                    onViewClicked(mLlSelectCompany);
                    setResult(Activity.RESULT_OK, new Intent().putExtra("create_unit", true));
                    break;
                case REQUEST_CONTRACT:
                    if (data != null) {
                        contractId = data.getStringExtra("contractId");
                        mContractName.setText(data.getStringExtra("contractName"));
                        // The clear icon is shown only when the returned contract id is non-empty.
                        mClear.setVisibility(TextUtils.isEmpty(contractId) ? View.GONE : View.VISIBLE);
                    }
                    break;
            }
        }
    }


    /**
     * One handler serves every bound view. onActivityResult also calls it directly with
     * mLlSelectCompany to reopen the unit dialog.
     */
    @OnClick({R.id.ll_settle, R.id.ll_select_company, R.id.tv_modify_check_time, R.id.tv_work_type, R.id.clear, R.id.contract_name, R.id.contract_container, R.id.ll_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_work_type:
                // Until workTypeList holds items, the types are fetched and the picker is created.
                // Once it does, the picker built from them is reused.
                if (!ListUtil.isNotEmpty(workTypeList)) {
                    loadWorkTypes();
                } else {
                    workTypePicker.show();
                }
                break;
            case R.id.ll_select_company:
                hideKeyboard();
                showUnitDialog();
                break;
            case R.id.ll_manage:
                managePicker.show();
                break;
            case R.id.tv_modify_check_time:
                hideKeyboard();
                showAttendTimeDialog();
                break;
            case R.id.clear:
                // Clearing contractId also means onSaveClick will skip the confirmation dialog and
                // createTeam will send a null template id.
                mContractName.setText(null);
                mClear.setVisibility(View.GONE);
                contractId = null;
                break;
            case R.id.contract_container:
            case R.id.contract_name:
                ChooseContractActivity.start(activity, contractId, projectId, REQUEST_CONTRACT);
                break;
            // The first tap builds the picker and initSettlePicker shows it. Later taps just show
            // the existing picker.
            case R.id.ll_settle:
                if (settlePicker == null) {
                    initSettlePicker();
                } else {
                    settlePicker.show();
                }
                break;
            default:
                break;
        }
    }

    private void showAttendTimeDialog() {
        // The dialog opens with the current window, whether it came from the initData default or
        // an earlier edit. The confirmed values go to onTimeConfirmed.
        new AttendTimeIntervalDialog.Builder(this)
                .setTitle(null)
                .setDesc("修改班组考勤时间后仅用于本班组所有工人考勤")
                .setWorkTime(inTime)
                .setQuitTime(outTime)
                .setNextDay(hasNextDay == 1)
                .setConfirmListener(this::onTimeConfirmed)
                .show();
    }

    /**
     * The parameters shadow the fields, so the assignments need this. The label is written without
     * the prefix that initData uses for the server default.
     */
    private void onTimeConfirmed(String inTime, String outTime, boolean haveNextDay) {
        Log.d(TAG, "timeConfirm() called with: inTime = [" + inTime + "], outTime = [" + outTime + "], haveNextDay = [" + haveNextDay + "]");
        this.inTime = inTime;
        this.outTime = outTime;
        this.hasNextDay = haveNextDay ? 1 : 0;
        mTvTime.setText(this.inTime + "-" + this.outTime);
    }

    /**
     * Each opening starts an empty unitList. Pages are appended in load order, so a row position
     * in the dialog matches its index in unitList.
     */
    private void showUnitDialog() {
        unitList = new ArrayList<>();
        SingleChoiceDialog.SingleChoiceBuilder builder = new SingleChoiceDialog.SingleChoiceBuilder(this)
                .setGravity(Gravity.CENTER)
                .setTitle("请选择参建单位")
                .setEmptyText("您还没有参建单位信息！")
                .setHeight((int) (QMUIDisplayHelper.getScreenWidth(this) * 0.8));
        // The dialog drives paging through the page listener. notifyPageRequest after show() asks
        // for the first page.
        builder.setPageListener((page, pageSize) -> loadUnitPage(builder, page, pageSize));
        builder.setItemClickListener((dialog, adapter, view, position) -> onUnitSelected(dialog, adapter, view, position));
        builder.getCreateView().setOnClickListener(view -> onUnitDetailClick(builder, view));
        builder.show();
        builder.notifyPageRequest();
    }

    private void loadUnitPage(SingleChoiceDialog.SingleChoiceBuilder builder, int page, int pageSize) {
        // The loading indicator is shown only for the first page. Later pages rely on the dialog's
        // own paging state.
        if (page == builder.getFirstPage()) {
            showLoading();
        }
        ApiRequests.listUnits(projectId, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UnitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(UnitResponse response) {
                        if (response != null && response.getCode() == 0) {
                            UnitResponse.DataBean data = response.getData();
                            List<HasText> array = new ArrayList<>();
                            // A code-0 page with no records still reaches onDataLoaded, with an
                            // empty list.
                            if (data != null && ListUtil.isNotEmpty(data.getRecords())) {
                                unitList.addAll(data.getRecords());
                                array.addAll(data.getRecords());
                            }
                            builder.onDataLoaded(array);
                        } else {
                            // A null response or a non-zero code is reported to the dialog as a
                            // load error rather than as an empty page.
                            builder.onLoadError(new Exception("参建单位加载失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        builder.onLoadError(e);
                        // RxJava does not call onComplete after onError, so the loading indicator
                        // is dismissed here.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * position indexes unitList, which is valid because the rows were added in the same order as
     * the records in unitList.
     */
    private void onUnitSelected(SingleChoiceDialog.SingleChoiceBuilder builder, BaseQuickAdapter adapter, View view, int position) {
        mTvCompanyName.setText(unitList.get(position).getCorpName());
        corpJid = unitList.get(position).getCorpJid();
        corpCode = unitList.get(position).getCorpCode();
        builder.dismiss();
    }

    private void onUnitDetailClick(SingleChoiceDialog.SingleChoiceBuilder builder, View view) {
        // onActivityResult handles REQUEST_CREATE_UNIT.
        UnitDetailActivity.start(activity, projectId, null, REQUEST_CREATE_UNIT);
        // The dialog is closed so that onActivityResult can open a fresh one after the unit is
        // created.
        builder.dismiss();
    }

    /**
     * Options are index 0 and 1 in this order. createTeam reads the displayed text rather than an
     * index: text equal to option 0 sends hasManage 0, and any other text sends 1.
     */
    private void initManagePicker() {
        List<String> options = new ArrayList<>(2);
        options.add("否");
        options.add("是");
        managePicker = DialogStyles.applyStyle(this, new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvManage.setText(options.get(options1));
            }
        })
                .setTitleText("管理班组")
                .isDialog(true))
                .build();
        managePicker.setPicker(options);
        managePicker.returnData();
    }

    /**
     * One item is built per SettlementMethod value, in the order values() returns. options1 in the
     * listener indexes this list.
     */
    private void initSettlePicker() {
        List<ContractStateBean> items = new ArrayList<>();
        for (SettlementMethod method : SettlementMethod.values()) {
            ContractStateBean bean = new ContractStateBean();
            bean.setType(method.getType());
            bean.setValue(method.getName());
            items.add(bean);
        }
        settlePicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSettle.setText(items.get(options1).getPickerViewText());
                // The chosen item's type becomes settleWay, overriding the default of 1.
                settleWay = items.get(options1).getType();
            }
        })
                .setTitleText("工资结算方式")
                .setContentTextSize(20)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        settlePicker.setPicker(items);
        settlePicker.show();
    }

    /**
     * The checks run in order and stop at the first failure with a toast. A chosen contract routes
     * through a confirmation dialog whose right button calls createTeam; otherwise createTeam runs
     * directly.
     */
    private void onSaveClick(View view) {
        hideKeyboard();
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showToast("请输入班组名称");
        } else if (TextUtils.isEmpty(workerTypeCode)) {
            showToast("请选择班组工种类型");
        } else if (TextUtils.isEmpty(corpJid)) {
            showToast("请选择所属参建单位");
        } else if (!TextUtils.isEmpty(contractId)) {
            DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
            builder.setContent("请核实您的参建单位和合同模板是否正确，点击“保存”按钮以后系统会自动将班组里的工人加入到该合同的未签署列表中，工人需通过太公管工APP查看合同并签字确认。");
            builder.setLeftText("取消");
            builder.setLeftClickListener(view1 -> builder.dismiss());
            builder.setRightText("保存");
            builder.setRightClickListener(view1 -> createTeam());
            builder.show();
        } else {
            createTeam();
        }
    }

    /**
     * Builds the request from fields and current view text. The team name fills both attendName
     * and teamName, the times gain ":00", and corpName is taken from the displayed unit name.
     */
    private void createTeam() {
        TeamBean bean = new TeamBean();
        bean.setAttendName(mEtName.getText().toString());
        bean.setTeamName(mEtName.getText().toString());
        bean.setRemark(mEtExtMsg.getText().toString());
        bean.setInTime(inTime + ":00");
        bean.setOutTime(outTime + ":00");
        bean.setTeamWorkerType(workerTypeCode);
        bean.setTeamWorkerTypeStr(workerTypeName);
        bean.setHasNextDay(hasNextDay);
        bean.setCorpJid(corpJid);
        bean.setCorpName(mTvCompanyName.getText().toString());
        bean.setProjectJid(projectId);
        bean.setCorpCode(corpCode);
        bean.setContractTemplateId(contractId);
        bean.setHasManage(TextUtils.equals(StringUtils.getText(mTvManage), "否") ? 0 : 1);
        bean.setSettleWay(settleWay);
        // The price is read as text from the et_price view at save time, looked up by id instead
        // of through a bound field.
        bean.setPrice(StringUtils.getText((TextView) findViewById(R.id.et_price)));
        ApiRequests.addTeam(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse userResponse) {
                        // A null response does nothing. A non-zero code shows the server's message
                        // and keeps the screen open.
                        if (userResponse != null) {
                            if (userResponse.getCode() == 0) {
                                showToast("创建班组成功");
                                // Event(1) is posted through EventBusHelper before the activity
                                // finishes, and RESULT_OK is set without extras.
                                EventBusHelper.post(new Event(1));
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                showToast(userResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }
                });
    }
}
