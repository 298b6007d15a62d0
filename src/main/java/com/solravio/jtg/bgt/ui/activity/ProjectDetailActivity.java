/*
 * Shows one project's details from the server, lets the user switch into an edit mode, checks the
 * form and saves it back, and lets a project without an authorization code bind one. initViews
 * reads the intent extras and builds the address and industry pickers. initData then loads the
 * detail response, fills the form, builds the date pickers on first use and loads the sub-company
 * list, which decides whether a sub-company must be chosen. Picker callbacks write both the
 * visible text and hidden fields (areaCode, industryId, subCompanyId), and the save path reads
 * them back into a ProjectBean. Successful saves and bindings set RESULT_OK for the caller, and
 * each request registers its Disposable through addDisposable2.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.EnableAuthorizationCodeResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.ProjectBean;
import com.solravio.jtg.bgt.entity.ProjectDetailResponse;
import com.solravio.jtg.bgt.entity.SubCompanyResponse;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.AuthorizationCodeDialog;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog;
import com.solravio.jtg.bgt.ui.widget.RegexEditText;
import com.solravio.jtg.bgt.utils.StringUtils;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProjectDetailActivity extends BaseActivity {
    private static final String TAG = "ProjectDetailActivity";

    /**
     * Request code for SelectPositionActivity; an OK result carries an "address" extra that
     * replaces the detailed address text.
     */
    private static final int REQUEST_SELECT_ADDRESS = 1;
    /**
     * Request code for UnitDetailActivity; any OK result from it reloads the whole detail through
     * initData.
     */
    private static final int REQUEST_UNIT_DETAIL = 100;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Acts as the edit/save toggle; initData hides it when the detail reports isMohurdJoint or
     * isThirdPlatform, so such projects cannot enter edit mode here.
     */
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.sub_package_code)
    EditText subPackageCode;
    @BindView(R.id.industry_choose)
    TextView mIndustryChoose;
    @BindView(R.id.tv_choose_provinces)
    TextView mTvChooseProvinces;
    /**
     * Text is set by the dictionary dialog in showCompanyTypePicker, together with companyTypeId.
     */
    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;
    /**
     * Holds the chosen sub-company name; its text is also matched by name to preselect the picker
     * row.
     */
    @BindView(R.id.tv_sub_company)
    TextView mTvSubCompany;
    @BindView(R.id.et_company_code)
    EditText mEtCompanyCode;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.ll_second_title)
    LinearLayout mLlSecondTitle;
    @BindView(R.id.ll_company_code)
    LinearLayout mLlCompanyCode;
    @BindView(R.id.ll_company_name)
    LinearLayout mLlCompanyName;
    @BindView(R.id.ll_company_type)
    LinearLayout mLlCompanyType;
    @BindView(R.id.ll_unit)
    LinearLayout mLlUnit;
    @BindView(R.id.et_project_name)
    EditText mEtProjectName;
    /**
     * Name of the general contracting unit, required by validateInput; sumPackageCode holds its
     * credit code, which is optional.
     */
    @BindView(R.id.sum_package)
    EditText sumPackage;
    @BindView(R.id.sum_package_code)
    EditText sumPackageCode;
    /**
     * Name of the labor subcontracting unit, required by validateInput; subPackageCode holds its
     * credit code, which is optional.
     */
    @BindView(R.id.sub_package)
    EditText subPackage;
    /**
     * Shown only in edit mode; a click opens addressPicker to choose province, city and district.
     */
    @BindView(R.id.tv_choose_address)
    TextView mTvChooseAddress;
    @BindView(R.id.et_project_address)
    EditText mEtProjectAddress;
    /**
     * Shown only in edit mode; a click opens SelectPositionActivity, scoped by provinceName and
     * districtName.
     */
    @BindView(R.id.iv_project_address)
    ImageView mIvProjectAddress;
    /**
     * Input is limited in initViews to Chinese characters or Latin letters, and validateInput also
     * checks it with isValidName.
     */
    @BindView(R.id.et_manager_name)
    RegexEditText mEtManagerName;
    @BindView(R.id.et_lz_name)
    RegexEditText mEtLzName;
    @BindView(R.id.et_manager_phone)
    EditText mEtManagerPhone;
    @BindView(R.id.et_lz_phone)
    EditText mEtLzPhone;
    /**
     * Shows the date as "yyyy年MM月dd日"; validateInput compares this text directly and the save
     * converts it back to "yyyy-MM-dd".
     */
    @BindView(R.id.tv_commencement_date)
    TextView mTvCommencementDate;
    @BindView(R.id.tv_completion_date)
    TextView mTvCompletionDate;
    @BindView(R.id.et_project_number)
    EditText mEtProjectNumber;

    @BindView(R.id.sub_company_title)
    TextView mSubCompanyTitle;
    @BindView(R.id.tv_choose_sub_company)
    TextView mTvChooseSubCompany;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    /**
     * Its label and click action depend on hasAuthCode: bind a code when there is none, or show
     * the renewal dialog when there is one.
     */
    @BindView(R.id.tv_pay)
    RoundTextView mTvPay;
    @BindView(R.id.tv_choose_commencement_date)
    TextView mTvChooseCommencementDate;
    @BindView(R.id.tv_choose_completion_date)
    TextView mTvChooseCompletionDate;

    @BindView(R.id.tv_add)
    TextView mTvAdd;

    /**
     * Shows the chosen industry name; non-empty text alone satisfies the industry check in
     * validateInput.
     */
    @BindView(R.id.tv_industry)
    TextView tvIndustry;

    /**
     * Built only once, so the date it starts on comes from the first call to initStartDatePicker.
     */
    private com.bigkoo.pickerview.view.TimePickerView startDatePicker;

    private com.bigkoo.pickerview.view.TimePickerView completionDatePicker;

    /**
     * Built in initViews from R.array.industry_array; initData selects the stored industry through
     * it.
     */
    private OptionsPickerView<String> industryPicker;

    /**
     * Built in initViews; initData gives it the server's address names, and its listener updates
     * the area fields.
     */
    private AddressPickerDialog.AddressPickerBuilder addressPicker;
    /**
     * Stays null until loadSubCompanies receives more than one sub-company.
     */
    private OptionsPickerView<SubCompanyResponse.DataBean> subCompanyPicker;
    /**
     * Stays null until loadSubCompanies receives more than one entry; each such load replaces it
     * with a new list.
     */
    private List<SubCompanyResponse.DataBean> subCompanies;

    /**
     * True only when the server returned more than one sub-company; validateInput then requires
     * subCompanyId >= 0.
     */
    private boolean hasSubCompanies;

    /**
     * Server id of the project; it is passed to detail, save, bind and UnitDetailActivity.
     */
    private String projectId;

    /**
     * Chooses what the pay button does and what initData shows for the authorization times;
     * bindAuthCode sets it to true.
     */
    private boolean hasAuthCode;

    /**
     * Tracks the mode set by setEditable; the subtitle click starts editing when false and saves
     * when true.
     */
    private boolean editing = false;

    /**
     * Id of the dictionary entry picked in showCompanyTypePicker, stored as a string.
     */
    private String companyTypeId;

    /**
     * -1 means no sub-company chosen; initData replaces it with the server's companyId, and the
     * picker replaces it with the chosen id.
     */
    private int subCompanyId = -1;

    /**
     * -1 until an industry is picked; otherwise the picker index plus one, which is sent as the
     * project's industry.
     */
    private int industryId = -1;

    /**
     * 所选择区域
     */
    private String areaCode;

    /**
     * Provided by the detail's first address segment or the address picker; passed to
     * SelectPositionActivity.
     */
    private String provinceName;

    /**
     * Set only by the address picker when a city level is chosen.
     */
    private String cityName;

    /**
     * Provided by the detail's last address segment or the address picker's third level.
     */
    private String districtName;

    /**
     * Cached result of loadAuthCodes; the pay button reuses it instead of asking the server again.
     */
    private List<EnableAuthorizationCodeResponse.DataBean> authCodes;

    /**
     * Filled in initIndustryPicker; it indexes picker positions and bounds the stored industry in
     * initData.
     */
    private String[] industryNames;


    /**
     * Sends the chosen code for this project; on success it refreshes the screen and notifies
     * other listeners, while a non-zero code only shows the server's message.
     */
    private void bindAuthCode(String projectId, String authorizationCode) {
        showLoading();
        ApiRequests.bindAuthCode(
                projectId,
                authorizationCode
        ).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so the request can be disposed together with the activity's
                        // other requests.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("绑定成功");

                            // Tells the caller that started this screen for a result that the
                            // project changed.
                            setResult(RESULT_OK);

                            // Set before the reload so initData draws the authorization start and
                            // end times instead of the "立即前往" prompt.
                            hasAuthCode = true;

                            initData();

                            // Broadcasts the change on the event bus so other screens that
                            // subscribe can refresh.
                            EventBusHelper.post(new Event(1));
                        } else {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with one toast, so the user
     * fixes one problem at a time; it returns true only if every check passes.
     */
    private boolean validateInput() {
        String startDate = mTvCommencementDate.getText().toString();
        String endDate = mTvCompletionDate.getText().toString();

        if (StringUtils.getText(mEtProjectName).isEmpty()) {
            showToast("请填写项目/工地名称");
            return false;
        }

        if (StringUtils.getText(sumPackage).isEmpty()) {
            showToast("请填写总承包单位名称");
            return false;
        }

        if (StringUtils.getText(subPackage).isEmpty()) {
            showToast("请填写劳务分包单位名称");
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getText(mTvChooseProvinces))) {
            showToast("请选择项目地址省市区");
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getText(mEtProjectAddress))) {
            showToast("请填写项目的详细地址");
            return false;
        }

        // Passes if either an industry id exists or the industry text is filled, so a value shown
        // by initData counts even if none was picked in this session.
        if (!(industryId != -1 || !TextUtils.isEmpty(StringUtils.getText(tvIndustry)))) {
            showToast("请填写项目所属类型");
            return false;
        }

        if (TextUtils.isEmpty(startDate)) {
            showToast("请选择项目开工日期");
            return false;
        }

        if (TextUtils.isEmpty(endDate)) {
            showToast("请选择项目竣工日期");
            return false;
        }

        // Both strings use the zero-padded "yyyy年MM月dd日" form, so string order matches date order;
        // months 05 and 12 compare '0' before '1'. Equal dates pass.
        if (startDate.compareTo(endDate) > 0) {
            showToast("开工日期应该早于竣工日期");
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getText(mEtManagerName))) {
            showToast("请填写项目经理的名字");
            return false;
        }

        // Runs only after the empty check, so an empty name gets the more specific message above.
        if (!StringUtils.isValidName(StringUtils.getText(mEtManagerName))) {
            showToast("请填写正确的名字");
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getText(mEtManagerPhone))) {
            showToast("请填写项目经理手机号");
            return false;
        }

        // Reads the raw text rather than StringUtils.getText, after the empty check has already
        // passed.
        if (!StringUtils.isPhoneNumber(mEtManagerPhone.getText().toString())) {
            showToast("请填写正确的项目经理手机号");
            return false;
        }

        // The choice is required only when there are several sub-companies; with one or none the
        // field is hidden and skipped.
        if (hasSubCompanies && subCompanyId < 0) {
            showToast("请选择所属分子机构");
            return false;
        }

        return true;
    }

    /**
     * Switches the form between read-only and edit mode: text fields are enabled or disabled,
     * chooser buttons are shown or removed, and hints change so empty read-only fields show "暂无".
     */
    private void setEditable(boolean editable) {
        editing = editable;

        // The subtitle reads "保存" while editing and "编辑" otherwise; onViewClicked uses the editing
        // flag, not this text.
        mSubtitle.setText(editable ? "保存" : "编辑");

        mEtProjectName.setEnabled(editable);
        sumPackage.setEnabled(editable);
        sumPackageCode.setEnabled(editable);
        subPackage.setEnabled(editable);
        subPackageCode.setEnabled(editable);

        mTvChooseProvinces.setEnabled(editable);
        mTvChooseAddress.setVisibility(editable ? View.VISIBLE : View.GONE);
        mEtProjectAddress.setEnabled(editable);
        mIvProjectAddress.setVisibility(editable ? View.VISIBLE : View.GONE);
        mEtManagerName.setEnabled(editable);
        mEtLzName.setEnabled(editable);
        mEtManagerPhone.setEnabled(editable);
        mEtLzPhone.setEnabled(editable);
        mIndustryChoose.setVisibility(editable ? View.VISIBLE : View.GONE);
        mTvChooseCommencementDate.setVisibility(editable ? View.VISIBLE : View.GONE);
        mTvChooseCompletionDate.setVisibility(editable ? View.VISIBLE : View.GONE);
        mEtProjectNumber.setEnabled(editable);

        // The hint comes from a string resource for edit mode and is replaced by "暂无" when
        // read-only.
        String code = getString(R.string.project_code_input_hint);
        mEtProjectNumber.setHint(editable ? code : "暂无");
        mTvChooseProvinces.setHint(editable ? "请选择项目所在地" : "暂无");
        sumPackage.setHint(editable ? "请填写总承包单位名称" : "暂无");
        sumPackageCode.setHint(editable ? "请填写总承包单位信用代码" : "暂无");
        subPackage.setHint(editable ? "请填写劳务分包单位名称" : "暂无");
        subPackageCode.setHint(editable ? "请填写劳务分包单位信用代码" : "暂无");
        mTvCommencementDate.setHint(editable ? "请选择开工时间" : "暂无");
        mTvCompletionDate.setHint(editable ? "请选择竣工时间" : "暂无");


        // Needs both flags: with no sub-company list the chooser stays hidden even in edit mode.
        mTvChooseSubCompany.setVisibility(hasSubCompanies && editable ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches authorization codes for the given area code and shows them; a non-zero response code
     * shows the server message and caches nothing.
     */
    private void loadAuthCodes(String districtCode) {
        showLoading();

        ApiRequests.enableAuthorizationCode(districtCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<EnableAuthorizationCodeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(EnableAuthorizationCodeResponse response) {
                        // A null response is ignored without a message; loading is still dismissed
                        // in onComplete.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // Cached even when empty, so a later pay click goes straight to
                                // the "no codes" dialog without refetching.
                                authCodes = response.getData();

                                showAuthCodes(authCodes);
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
     * Loads the "bp_builder_type" dictionary on each call and opens a list dialog of its labels; a
     * non-zero code or null data opens nothing.
     */
    private void showCompanyTypePicker() {
        ApiRequests.getDictType("bp_builder_type").compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DictTypeResponse response) {
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                List<String> items = new ArrayList<>();

                                // Labels are added in response order, so dialog index which points
                                // to the same entry in response.getData().
                                for (DictTypeResponse.DataBean dataBean : response.getData()) {
                                    items.add(dataBean.getLabel());
                                }

                                new MaterialDialog.Builder(activity)
                                        .title("参建企业类型选择")
                                        .items(items)
                                        .itemsCallback((dialog, view, which, text) -> {
                                            mTvCompanyType.setText(items.get(which));
                                            // The numeric id is stored as text through string
                                            // concatenation.
                                            companyTypeId = "" + response.getData().get(which).getId();
                                        })
                                        .show();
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
     * Fetches the sub-company list; the choice is shown only when there are two or more entries,
     * and a single entry or an empty list hides it.
     */
    private void loadSubCompanies() {
        showLoading();

        ApiRequests.getSubCompanyList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SubCompanyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(SubCompanyResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                List<SubCompanyResponse.DataBean> subCompanies = response.getData();

                                // A list of exactly one hides the chooser, so no choice is asked
                                // for and subCompanyId stays as the server sent it.
                                if (ListUtil.isNotEmpty(subCompanies) && subCompanies.size() > 1) {
                                    // A fresh list is built before the picker is made, so the
                                    // picker and the field hold the same entries in the same
                                    // order.
                                    ProjectDetailActivity.this.subCompanies = new ArrayList<>();
                                    setSubCompanyVisible(true);
                                    ProjectDetailActivity.this.subCompanies.addAll(response.getData());
                                    // Must follow the addAll, since the picker is filled from
                                    // subCompanies when it is built.
                                    initSubCompanyPicker();
                                } else {
                                    setSubCompanyVisible(false);
                                }
                            } else {
                                // A server error also hides the chooser, so validation will not
                                // require a sub-company.
                                setSubCompanyVisible(false);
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
     * Keeps hasSubCompanies and the visibility of the title and value rows in step; the chooser
     * button is handled in setEditable.
     */
    private void setSubCompanyVisible(boolean visible) {
        hasSubCompanies = visible;
        mSubCompanyTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvSubCompany.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the commencement picker on the first call only; a null date starts it at today, and
     * it shows year, month and day columns.
     */
    private void initStartDatePicker(Date selectedDate) {
        if (startDatePicker == null) {
            Calendar calendar = Calendar.getInstance();
            if (selectedDate == null) {
                calendar.setTime(new Date());
            } else {
                calendar.setTime(selectedDate);
            }
            startDatePicker = new TimePickerBuilder(activity, (date, v) -> ProjectDetailActivity.this.onStartDateSelected(date, v))
                    .setTitleText("选择开工日期")
                    .setContentTextSize(20)
                    .setDate(calendar)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isDialog(true)
                    .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                    .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                    .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                    .build();
        }
    }

    /**
     * Same as initStartDatePicker but for the completion date, with its own single instance and
     * callback.
     */
    private void initCompletionDatePicker(Date selectedDate) {
        if (completionDatePicker == null) {
            Calendar calendar = Calendar.getInstance();
            if (selectedDate == null) {
                calendar.setTime(new Date());
            } else {
                calendar.setTime(selectedDate);
            }
            completionDatePicker = new TimePickerBuilder(activity, (date, v) -> ProjectDetailActivity.this.onCompletionDateSelected(date, v))
                    .setTitleText("选择竣工日期")
                    .setContentTextSize(20)
                    .setDate(calendar)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isDialog(true)
                    .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                    .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                    .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                    .build();
        }
    }

    /**
     * Loads industry names from resources and builds a one-column picker whose confirm routes to
     * onIndustrySelected with the row index.
     */
    private void initIndustryPicker() {
        industryNames = getResources().getStringArray(R.array.industry_array);

        industryPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) ->
                ProjectDetailActivity.this.onIndustrySelected(options1, options2, options3, v))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("项目所属行业")
                .setSubCalSize(18)
                .setTitleColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.white))
                .setBgColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.white))
                .setContentTextSize(20)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();

        // The list order here fixes the index-to-id mapping used in onIndustrySelected and
        // initData.
        industryPicker.setPicker(Arrays.asList(industryNames));

    }

    /**
     * Builds the region picker whose result sets provinceName, cityName, districtName and areaCode
     * from the chosen levels and redraws the region text.
     */
    private void initAddressPicker() {
        addressPicker = new AddressPickerDialog.AddressPickerBuilder(activity)
                .setListener(new AddressPickerDialog.OnAddressPickListener() {
                    @Override
                    public void onResult(List<AddressResponse.DataBean> selectedAddresses) {
                        // An empty selection changes nothing. With fewer than three levels, the
                        // missing levels keep their earlier names, and areaCode comes from the
                        // deepest level picked.
                        if (!selectedAddresses.isEmpty()) {
                            // For example, a two-level pick sets provinceName then cityName, and
                            // areaCode ends as the city's code, while districtName keeps its
                            // earlier value.
                            int size = selectedAddresses.size();
                            AddressResponse.DataBean province = selectedAddresses.get(0);
                            if (province != null) {
                                provinceName = province.getName();
                                areaCode = province.getCode();
                            }

                            AddressResponse.DataBean city = null;
                            if (size > 1) {
                                city = selectedAddresses.get(1);
                            }

                            if (city != null) {
                                cityName = city.getName();
                                areaCode = city.getCode();
                            }

                            AddressResponse.DataBean district = null;
                            if (size > 2) {
                                district = selectedAddresses.get(2);
                            }

                            if (district != null) {
                                districtName = district.getName();
                                areaCode = district.getCode();
                            }

                            mTvChooseProvinces.setText(addressPicker.joinAddressText(null));
                        }
                    }
                });

    }

    /**
     * Builds a single-column picker over subCompanies; confirming row options1 stores that entry's
     * id and name.
     */
    private void initSubCompanyPicker() {
        subCompanyPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes subCompanies directly because setPicker received that same
                // list.
                subCompanyId = subCompanies.get(options1).getId();
                mTvSubCompany.setText(subCompanies.get(options1).getName());
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择所属公司")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.white))
                .setBgColor(ContextCompat.getColor(activity, R.color.white))
                .setContentTextSize(16)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isAlphaGradient(true)
                .build();

        subCompanyPicker.setPicker(subCompanies);
    }

    /**
     * Stores the date in the same Chinese format that validateInput compares and the save converts
     * back.
     */
    private void onStartDateSelected(Date date, View v) {
        mTvCommencementDate.setText(DateUtil.formatDate("yyyy年MM月dd日", date));
    }

    private void onCompletionDateSelected(Date date, View v) {
        mTvCompletionDate.setText(DateUtil.formatDate("yyyy年MM月dd日", date));
    }

    /**
     * The index comes from the picker built over industryNames, so it is always within that array.
     */
    private void onIndustrySelected(int industry, int options2, int options3, View v) {
        String name = industryNames[industry];
        tvIndustry.setText(name);
        // Picker positions are 0-based and the stored industry id is one higher, so the first
        // entry (index 0) is saved as 1 and index 4 as 5. The -1 offset in initData undoes this
        // mapping.
        industryId = industry + 1;
    }

    /**
     * Called by the renewal dialog's ensure button to start a phone call to the service hotline.
     */
    private void dialHotlineForPay(View v) {
        PhoneUtils.callPhone(activity, "4000000000");
    }

    /**
     * Called by the ensure button of the "no authorization code" dialog to start a phone call to
     * the service hotline.
     */
    private void dialHotlineForAuth(View v) {
        PhoneUtils.callPhone(activity, "4000000000");
    }

    /**
     * Runs on the dialog's bind button: with no code selected it shows a toast and leaves the
     * dialog open, otherwise it starts the bind and closes the dialog.
     */
    private void onAuthCodeConfirmed(AuthorizationCodeDialog.Builder builder, View v) {

        if (TextUtils.isEmpty(builder.getSelectedId())) {
            showToast("请选择授权码");
            return;
        }

        bindAuthCode(projectId, builder.getSelectedId());

        // The dialog closes at once; the bind result arrives later and only shows a toast and
        // reloads.
        builder.dismiss();
    }

    /**
     * With a null or empty list it shows a dialog offering to call the platform; otherwise it
     * opens the code chooser.
     */
    private void showAuthCodes(List<EnableAuthorizationCodeResponse.DataBean> authCodes) {
        if (authCodes == null || authCodes.isEmpty()) {
            DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
            builder.setContentText("您的项目还未绑定过授权码，请联系平台购买授权码400-000-0000");
            builder.setCancelText("我知道了");
            builder.setEnsureText("拨打电话");
            builder.setEnsureClickListener((v) -> ProjectDetailActivity.this.dialHotlineForAuth(v));
            builder.show();
            return;
        }

        // At most 1000 codes are passed to the dialog; for example, 1500 codes show only the first
        // 1000.
        AuthorizationCodeDialog.Builder builder = new AuthorizationCodeDialog.Builder(activity)
                .setAuthorizationCodes(authCodes.subList(0, Math.min(1000, authCodes.size())));
        builder.show();
        // The bind listener captures this builder so the handler can read the selected id and
        // dismiss it.
        builder.setOnBindClickListener((v) -> onAuthCodeConfirmed(builder, v));
    }

    /**
     * Starts the screen from an activity; jid becomes "project_id" and the result returns to that
     * activity's onActivityResult.
     */
    public static void start(Activity activity, String jid, boolean hasAuthCode, int requestCode) {
        Intent intent = new Intent(activity, ProjectDetailActivity.class);
        intent.putExtra("project_id", jid);
        intent.putExtra("hasAuthCode", hasAuthCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as start, but the result is delivered to the fragment's onActivityResult.
     */
    public static void startFromFragment(Fragment fragment, String jid, boolean hasAuthCode, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ProjectDetailActivity.class);
        intent.putExtra("project_id", jid);
        intent.putExtra("hasAuthCode", hasAuthCode);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Saves the edited project; on success it marks the result OK and returns the form to
     * read-only, while a failure keeps edit mode so the user can retry.
     */
    private void updateProject(ProjectBean projectBean) {
        showLoading();

        ApiRequests.saveProject(projectBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("修改成功");

                            setResult(RESULT_OK);

                            setEditable(false);
                        } else {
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
     * Requests the project detail, writes every field into the form, rebuilds picker selections,
     * sets the authorization section and ends in read-only mode; the sub-company list is then
     * loaded in a separate request.
     */
    @Override
    protected void initData() {
        Log.d(TAG, "initData() called");

        showLoading();

        ApiRequests.getProjectDetail(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ProjectDetailResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                if (response.getData() != null) {
                                    ProjectDetailResponse.DataBean data = response.getData();
                                    // Hides the edit/save toggle for projects flagged as
                                    // mohurd-joined or third-platform.
                                    mSubtitle.setVisibility((data.isMohurdJoint() || data.isThirdPlatform()) ? View.GONE : View.VISIBLE);
                                    mEtProjectName.setText(data.getName());
                                    sumPackage.setText(data.getContractorCorpName());
                                    sumPackageCode.setText(data.getContractorCorpCode());
                                    subPackage.setText(data.getLaborSubcontract());
                                    subPackageCode.setText(data.getLaborSubcontractCode());
                                    // The region text is split on "-": for "A-B-C" the picker gets
                                    // three name-only entries, provinceName is A and districtName
                                    // is C; with one segment both names are the same.
                                    String address = data.getAreaCodeStr();
                                    if (!TextUtils.isEmpty(address)) {
                                        String[] seg = address.split("-");
                                        if (seg.length > 0) {
                                            List<AddressResponse.DataBean> addressList = new ArrayList<>();
                                            for (int i = 0; i < seg.length; i++) {
                                                AddressResponse.DataBean addressItem = new AddressResponse.DataBean();
                                                addressItem.setName(seg[i]);
                                                addressList.add(addressItem);
                                            }

                                            // Only names are set on these entries, so the picker
                                            // starts from the names alone; areaCode is taken from
                                            // the response below.
                                            addressPicker.setInitialAddresses(addressList);
                                            provinceName = seg[0];
                                            districtName = seg[seg.length - 1];
                                        }
                                    }
                                    // Set even when empty, so the region check in validateInput
                                    // fails until a region is chosen.
                                    mTvChooseProvinces.setText(address);
                                    mEtProjectAddress.setText(data.getAddress());
                                    mEtManagerName.setText(data.getLinkMan());
                                    mEtLzName.setText(data.getAdministrator());
                                    mEtManagerPhone.setText(data.getLinkPhone());
                                    mEtLzPhone.setText(data.getAdministratorPhone());
                                    // The server's industry is one-based; for example 3 becomes
                                    // index 2, and values outside 1..industryNames.length leave
                                    // the industry empty.
                                    int industry = data.getIndustry() - 1;
                                    if (industry >= 0 && industry <= industryNames.length - 1) {
                                        industryPicker.setSelectOptions(industry);
                                        // returnData triggers the picker's select callback as a
                                        // confirm would, so onIndustrySelected fills tvIndustry
                                        // and industryId.
                                        industryPicker.returnData();
                                    }
                                    String startDate = data.getStartDate();
                                    if (!TextUtils.isEmpty(startDate)) {
                                        mTvCommencementDate.setText(DateUtil.reformatDate(startDate, "yyyy-MM-dd", "yyyy年MM月dd日"));
                                    }

                                    String completionDate = data.getCompleteDate();
                                    if (!TextUtils.isEmpty(completionDate)) {
                                        mTvCompletionDate.setText(DateUtil.reformatDate(completionDate, "yyyy-MM-dd", "yyyy年MM月dd日"));
                                    }

                                    // Both pickers are built only on their first call, so a later
                                    // reload leaves their initial dates unchanged.
                                    initStartDatePicker(DateUtil.parseDate("yyyy-MM-dd", startDate));
                                    initCompletionDatePicker(DateUtil.parseDate("yyyy-MM-dd", completionDate));

                                    mEtProjectNumber.setText(data.getLocalProjectCode());
                                    // areaCode is the server value until the user picks a region
                                    // in the address picker.
                                    areaCode = data.getAreaCode();

                                    // Without a code, the pay button offers binding; with one, the
                                    // start and end times come from the response.
                                    if (!hasAuthCode) {
                                        mTvStartTime.setText("开始使用时使用");
                                        mTvEndTime.setText("到期时间：暂无");
                                        mTvPay.setText("立即前往");
                                    } else {
                                        mTvStartTime.setText("开始使用时间：" + data.getAuthCodeStartTime());
                                        // Type 1 shows a renew button and type 2 hides it; other
                                        // types leave the button as it was.
                                        if (data.getAuthCodeType() == 1) {
                                            mTvPay.setVisibility(View.VISIBLE);
                                            mTvPay.setText("续费");
                                        } else if (data.getAuthCodeType() == 2) {
                                            mTvPay.setVisibility(View.GONE);
                                        }
                                        mTvEndTime.setText("到期时间：" + data.getAuthCodeEndTime());
                                    }

                                    // Overwrites any earlier sub-company choice with the server's
                                    // value.
                                    subCompanyId = data.getCompanyId();
                                    mTvSubCompany.setText(data.getCompanyName());

                                    // Drops edit mode, so a reload discards unsaved edits and
                                    // shows the server's values.
                                    setEditable(false);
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

        // Starts right after the detail request instead of waiting for it, so the two responses
        // can arrive in either order.
        loadSubCompanies();
    }

    /**
     * Sets the title, reads the extras, limits the name fields to letters and builds the pickers
     * that initData needs.
     */
    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("项目详情");

        mSubtitle.setTextColor(ContextCompat.getColor(activity, R.color.theme_color));

        // Required by getProjectDetail in initData and by the save, which sends it back as the
        // jid.
        projectId = getIntent().getStringExtra("project_id");

        // Allows only characters from the CJK unified range or Latin letters while typing in the
        // two name fields.
        mEtManagerName.setInputRegex("[[\\u4e00-\\u9fa5]*|[a-zA-Z]*]*");
        mEtLzName.setInputRegex("[[\\u4e00-\\u9fa5]*|[a-zA-Z]*]*");

        // The pickers must exist before initData runs, since the detail response writes into
        // addressPicker and industryPicker.
        initAddressPicker();
        initIndustryPicker();

        // Defaults to false when the caller sends no extra, which makes the pay button offer
        // binding.
        hasAuthCode = getIntent().getBooleanExtra("hasAuthCode", false);
    }

    /**
     * Ignores any result that is not OK; otherwise it routes by request code to the address field
     * or a full reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_SELECT_ADDRESS: {
                if (data != null) {
                    String address = data.getStringExtra("address");
                    mEtProjectAddress.setText(address);
                }

                break;
            }
            case REQUEST_UNIT_DETAIL: {
                initData();

                break;
            }
            default:
                break;
        }
    }

    /**
     * Single click handler for all bound buttons, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.tv_choose_sub_company, R.id.tv_pay, R.id.tv_add, R.id.tv_choose_company_type, R.id.tv_choose_address, R.id.subtitle, R.id.iv_project_address, R.id.industry_choose, R.id.tv_choose_provinces, R.id.tv_choose_commencement_date, R.id.tv_choose_completion_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_choose_sub_company:
                hideKeyboard();
                // The picker exists only when subCompanies is non-empty, so this check also guards
                // subCompanyPicker against null.
                if (ListUtil.isNotEmpty(subCompanies)) {
                    int index = -1;
                    for (int i = 0; i < subCompanies.size(); i++) {
                        if (mTvSubCompany.getText().toString().equals(subCompanies.get(i).getName())) {
                            index = i;
                            break;
                        }
                    }

                    // When no name matches, the picker keeps its last selection.
                    if (index != -1) {
                        subCompanyPicker.setSelectOptions(index);
                    }

                    subCompanyPicker.show();
                }
                break;
            case R.id.tv_pay:
                // Without a code, cached codes are shown directly and otherwise fetched for the
                // current areaCode; with a code, only renewal contact info is shown.
                if (!hasAuthCode) {
                    if (authCodes != null) {
                        showAuthCodes(authCodes);
                    } else {
                        loadAuthCodes(areaCode);
                    }
                } else {
                    DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
                    builder.setContentText("续费请联系业务人员或拨打平台服务热线：400-000-0000");
                    builder.setCancelText("我知道了");
                    builder.setEnsureText("拨打电话");
                    builder.setEnsureClickListener((v) -> ProjectDetailActivity.this.dialHotlineForPay(v));
                    builder.show();
                }
                break;
            case R.id.tv_add:
                // Opens the unit detail screen for this project; returning with OK reloads the
                // detail.
                Intent intent = new Intent(activity, UnitDetailActivity.class);
                intent.putExtra("project_id", projectId);
                startActivityForResult(intent, REQUEST_UNIT_DETAIL);
                break;
            case R.id.industry_choose:
                industryPicker.show();
                break;
            case R.id.tv_choose_address:
                hideKeyboard();
                addressPicker.show();
                break;
            case R.id.tv_choose_company_type:
                showCompanyTypePicker();
                break;
            case R.id.iv_project_address:
                hideKeyboard();

                // Passes the current province and district names, which may still be null if no
                // region is known.
                SelectPositionActivity.start(ProjectDetailActivity.this, provinceName, districtName, REQUEST_SELECT_ADDRESS);

                break;
            case R.id.tv_choose_commencement_date:
                // Builds the picker with today's date when initData has not built it yet.
                if (startDatePicker == null) {
                    initStartDatePicker(null);
                }

                startDatePicker.show();

                break;
            case R.id.tv_choose_completion_date:
                if (completionDatePicker == null) {
                    initCompletionDatePicker(null);
                }

                completionDatePicker.show();

                break;
            // First click enters edit mode; the next click validates, and only if all checks pass
            // builds the bean and saves.
            case R.id.subtitle:
                if (!editing) {
                    setEditable(true);
                } else {
                    if (!validateInput()) {
                        break;
                    }

                    ProjectBean projectBean = new ProjectBean();
                    projectBean.setJid(projectId);
                    projectBean.setName(StringUtils.getText(mEtProjectName));
                    projectBean.setContractorCorpName(StringUtils.getText(sumPackage));
                    projectBean.setContractorCorpCode(StringUtils.getText(sumPackageCode));
                    projectBean.setLaborSubcontract(StringUtils.getText(subPackage));
                    projectBean.setLaborSubcontractCode(StringUtils.getText(subPackageCode));
                    // The region is sent as its displayed text, together with the areaCode of the
                    // last region picked or loaded.
                    projectBean.setAreaCodeStr(StringUtils.getText(mTvChooseProvinces));
                    projectBean.setAreaCode(areaCode);
                    projectBean.setIndustry(industryId);
                    projectBean.setAddress(StringUtils.getText(mEtProjectAddress));
                    projectBean.setLinkMan(StringUtils.getText(mEtManagerName));
                    projectBean.setAdministrator(StringUtils.getText(mEtLzName));
                    projectBean.setLinkPhone(StringUtils.getText(mEtManagerPhone));
                    projectBean.setAdministratorPhone(StringUtils.getText(mEtLzPhone));
                    // Converts the displayed dates back to the "yyyy-MM-dd" form that initData
                    // reads from the server.
                    projectBean.setStartDate(DateUtil.reformatDate(StringUtils.getText(mTvCommencementDate), "yyyy年MM月dd日", "yyyy-MM-dd"));
                    projectBean.setCompleteDate(DateUtil.reformatDate(StringUtils.getText(mTvCompletionDate), "yyyy年MM月dd日", "yyyy-MM-dd"));
                    projectBean.setLocalProjectCode(StringUtils.getText(mEtProjectNumber));
                    // Sends -1 when there is no sub-company choice and none came from the server.
                    projectBean.setCompanyId(subCompanyId);
                    updateProject(projectBean);
                }

                break;
            default:
                break;
        }
    }
}
