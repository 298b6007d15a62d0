/*
 * Runs a form that creates a new project and returns to the screen that started it. On start it
 * asks the presenter for sub-companies, requests a location fix that pre-fills the area and
 * address, and builds the area, industry and date pickers. The platform, a precise address and
 * dorm entries come back from other screens through onActivityResult. The create button validates
 * the fields, copies them into a ProjectBean and hands it to the presenter. When the presenter
 * reports the save, a dialog that cannot be dismissed any other way lets the user finish with a
 * yes or no flag.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.CheckNet;
import com.solravio.jtg.bgt.base.BaseLocateActivity;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.DormManageBean;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.ProjectBean;
import com.solravio.jtg.bgt.entity.SubCompanyResponse;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.ApplyDockingDialog;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.structure.SubCompanyContract;
import com.solravio.jtg.bgt.ui.structure.SubCompanyPresenter;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog;
import com.solravio.jtg.bgt.ui.widget.RegexEditText;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreateProjectActivity extends BaseLocateActivity implements SubCompanyContract.View2 {
    private static final String TAG = "CreateProjectActivity";
    /**
     * Each request code is distinct so onActivityResult can tell apart the address, platform and
     * dorm screens that report back.
     */
    private static final int REQUEST_ADDRESS = 100;
    private static final int REQUEST_PLATFORM = 1;
    private static final int REQUEST_DORM = 16;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_body)
    LinearLayout mLlBody;
    @BindView(R.id.ll_sub_company)
    LinearLayout mLlSubCompany;
    @BindView(R.id.tv_sub_company)
    TextView mTvSubCompany;
    @BindView(R.id.et_project_name)
    EditText mEtProjectName;
    @BindView(R.id.et_project_number)
    EditText mEtProjectNumber;
    @BindView(R.id.tv_choose_provinces)
    TextView mTvChooseProvinces;
    @BindView(R.id.et_project_address)
    EditText mEtProjectAddress;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.tv_commencement_date)
    TextView mTvCommencementDate;
    @BindView(R.id.tv_completion_date)
    TextView mTvCompletionDate;
    @BindView(R.id.et_manager_name)
    RegexEditText mEtManagerName;
    @BindView(R.id.et_manager_phone)
    EditText mEtManagerPhone;
    @BindView(R.id.et_lz_name)
    RegexEditText mEtLzName;
    @BindView(R.id.et_lz_phone)
    EditText mEtLzPhone;
    @BindView(R.id.sum_package)
    EditText sumPackage;
    @BindView(R.id.sub_package)
    EditText subPackage;
    @BindView(R.id.sum_package_code)
    EditText sumPackageCode;
    @BindView(R.id.sub_package_code)
    EditText subPackageCode;
    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;
    @BindView(R.id.joint_container)
    RadioGroup mJointContainer;
    @BindView(R.id.platform_name)
    TextView mPlatformName;
    @BindView(R.id.platform_container)
    LinearLayout mPlatformContainer;

    /**
     * Holds -1 until a sub-company is picked; the create step sends it only when positive and
     * sends null otherwise.
     */
    private int companyId = -1;

    private OptionsPickerView<String> industryPicker;
    /**
     * Holds -1 until an industry is picked, then the 1-based position of the chosen entry in the
     * industry array.
     */
    private int industryId = -1;
    /**
     * Set, together with platformName, only from a REQUEST_PLATFORM result; validation requires
     * both when the joint option is checked.
     */
    private String platformJid;
    private String platformName;
    /**
     * The location fix and the address picker both write province, city, district and areaCode, so
     * whichever reported last decides what is saved.
     */
    private String province;
    private String city;
    private String district;
    private String areaCode;
    /**
     * Kept in step with the dorm rows added to mLlBody: each row's delete button removes both the
     * row and its entry here, and the whole list is sent on create.
     */
    private List<DormManageBean> dormList;

    private List<SubCompanyResponse.DataBean> subCompanies;
    private OptionsPickerView<SubCompanyResponse.DataBean> subCompanyPicker;

    private AddressPickerDialog.AddressPickerBuilder addressPicker;
    private TimePickerView commencementPicker;
    private TimePickerView completionPicker;

    private SubCompanyPresenter presenter;

    /**
     * Starts the screen for a result so the caller receives the needFinish flag that
     * finishWithResult sets.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CreateProjectActivity.class), requestCode);
    }

    @Override
    protected void initData() {
        // The presenter answers through showSubCompanies, which decides whether the sub-company
        // row is shown at all.
        presenter.loadSubCompanies();
    }

    // Runs only when the network is available; otherwise a network error toast is shown
    @CheckNet
    private void addressSelect() {
        addressPicker.show();
    }

    @Override
    public void onSubCompanySaved() {
        // The event is posted and the toast shown before the dialog opens, so both happen
        // whichever dialog button is pressed later.
        EventBusHelper.post(new Event(1));
        showToast("项目创建成功");
        ApplyDockingDialog dialog = new ApplyDockingDialog(activity);
        dialog.setApplyClickListener(v -> onConfirmSuccess(dialog, v));
        dialog.setCancelClickListener(v -> onCancelSuccess(dialog, v));
        // With cancel disabled, the only ways out are the two buttons, and both end the activity
        // through finishWithResult.
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    protected void initViews() {
        super.initViews();
        // initData calls presenter.loadSubCompanies, so the presenter is created here.
        presenter = new SubCompanyPresenter(this);
        mTitle.setText("创建项目");
        mEtManagerName.setInputRegex("[[\\u4e00-\\u9fa5]*|[a-zA-Z]*]*");
        // Sets the platform row to match the radio button checked at start, because the listener
        // added in initJointListener fires only on later changes.
        mPlatformContainer.setVisibility(mJointContainer.getCheckedRadioButtonId() == R.id.rb_joint ? View.VISIBLE : View.GONE);
        dormList = new ArrayList<>();

        initJointListener();
        initAddressPicker();
        initIndustryPicker();
        initCommencementPicker();
        initCompletionPicker();
        // The fix arrives in onLocationResult and overwrites the area text and the address field.
        locate(true);
    }

    @Override
    public void showSubCompanies(List<SubCompanyResponse.DataBean> data) {
        // Replaced on every call, so a second response never piles entries onto the first.
        subCompanies = new ArrayList<>();
        // The row and picker appear only with two or more sub-companies; with zero or one the row
        // stays hidden, companyId stays -1, and validateInput skips the sub-company check because
        // it tests visibility.
        if (ListUtil.isNotEmpty(data) && data.size() > 1) {
            mLlSubCompany.setVisibility(View.VISIBLE);
            subCompanies.addAll(data);
            initSubCompanyPicker();
        } else {
            mLlSubCompany.setVisibility(View.GONE);
        }
    }

    @Override
    protected ImmersionBar configImmersionBar(@NonNull ImmersionBar immersionBar) {
        // Resize mode shrinks the window above the keyboard so the lower fields stay reachable,
        // and always-hidden keeps the keyboard closed when the screen opens.
        return immersionBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so backing out of a child screen leaves the
        // form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PLATFORM:
                    if (data != null) {
                        platformJid = data.getStringExtra("platformJid");
                        platformName = data.getStringExtra("platformName");
                        mPlatformName.setText(platformName);
                    }
                    break;
                case REQUEST_ADDRESS:
                    if (data != null) {
                        String userAddress = data.getStringExtra("address");
                        mEtProjectAddress.setText(userAddress);
                    }
                    break;
                case REQUEST_DORM: {
                    if (data != null) {
                        DormManageBean dorm = (DormManageBean) data.getSerializableExtra("dorm");
                        // The bean is added before its row is built, and each pick adds a new row,
                        // so picking the same dorm twice gives two rows and two entries.
                        dormList.add(dorm);
                        View itemView = getLayoutInflater().inflate(R.layout.item_create_project_dorm, null);
                        TextView tvName = itemView.findViewById(R.id.tv_name);
                        tvName.setText(dorm.getSubareaName());
                        TextView tvNumber = itemView.findViewById(R.id.tv_num);
                        tvNumber.setText("编号：" + dorm.getSubareaNumber());
                        ImageView ivDelete = itemView.findViewById(R.id.iv_delete);
                        // List.remove(Object) drops only the first entry equal to this dorm,
                        // matching the single row being removed.
                        ivDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLlBody.removeView(itemView);
                                dormList.remove(dorm);
                            }
                        });
                        // A view may have only one parent, so it is detached before being added to
                        // the form.
                        if (itemView.getParent() != null) {
                            ((ViewGroup) itemView.getParent()).removeView(itemView);
                        }
                        mLlBody.addView(itemView);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
     * time and the rest are not reached.
     */
    private boolean validateInput() {
        String commencement = mTvCommencementDate.getText().toString();
        String completion = mTvCompletionDate.getText().toString();

        // Logs the area text so the chosen area can be followed in the log.
        Log.d(TAG, mTvChooseProvinces.getText().toString());
        if (mEtProjectName.getText().toString().isEmpty()) {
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
        if (mTvChooseProvinces.getText().toString().isEmpty()) {
            showToast("请选择项目地址省市区");
            return false;
        }
        if (mEtProjectAddress.getText().toString().isEmpty()) {
            showToast("请填写项目的详细地址");
            return false;
        }
        
        if (industryId == -1 && mTvIndustry.getText().toString().isEmpty()) {
            showToast("请选择项目所属类型");
            return false;
        }
        if (mTvCommencementDate.getText().toString().isEmpty()) {
            showToast("请选择项目开工日期");
            return false;
        }
        if (mTvCompletionDate.getText().toString().isEmpty()) {
            showToast("请选择项目竣工日期");
            return false;
        }
        // The date texts are compared as strings; since both use the same zero-padded
        // year-month-day layout, character order matches calendar order, and equal dates pass.
        if (commencement.compareTo(completion) > 0) {
            showToast("开工日期应该早于竣工日期");
            return false;
        }
        if (mEtManagerName.getText().toString().isEmpty()) {
            showToast("请填写项目经理名字");
            return false;
        }
        if (!StringUtils.isValidName(StringUtils.getText(mEtManagerName))) {
            showToast("请填写正确的项目经理名字");
            return false;
        }
        if (mEtManagerPhone.getText().toString().isEmpty()) {
            showToast("请填写项目经理手机号");
            return false;
        }
        if (!StringUtils.isPhoneNumber(mEtManagerPhone.getText().toString())) {
            showToast("请填写正确的项目经理手机号");
            return false;
        }

        // A joint project needs a chosen platform and skips the sub-company check; otherwise a
        // sub-company is required only when its row is visible and none has been picked.
        if (mJointContainer.getCheckedRadioButtonId() == R.id.rb_joint) {
            if (TextUtils.isEmpty(platformJid) || TextUtils.isEmpty(platformName)) {
                showToast("请选择要对接的平台");
                return false;
            }
        } else {
            if (mLlSubCompany.getVisibility() == View.VISIBLE && companyId < 0) {
                showToast("请选择所属分子公司");
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.back, R.id.ll_project_address, R.id.ll_commencement_date, R.id.ll_completion_date,
            R.id.ll_industry, R.id.iv_project_address, R.id.tv_create_dorm, R.id.platform_choose, R.id.tv_create
            , R.id.tv_choose_company_type, R.id.tv_choose_sub_company, R.id.tv_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_create_dorm:
                // Passes the current address text to the dorm screen, whose result returns under
                // REQUEST_DORM.
                DormManageDetailActivity.start(activity, mEtProjectAddress.getText().toString(), null, null, false, DormManageActivity.DormType.Dorm, REQUEST_DORM);
                break;
            case R.id.tv_choose_company_type: {
                hideKeyboard();
                loadCompanyTypes();
            }
            break;
            case R.id.tv_choose_sub_company: {
                hideKeyboard();
                // Guards against a tap before the sub-companies load or when fewer than two
                // arrived, since the picker is never built in those cases.
                if (ListUtil.isNotEmpty(subCompanies) && subCompanyPicker != null) {
                    subCompanyPicker.show();
                }
            }
            break;
            case R.id.ll_industry: {
                industryPicker.show();
            }
            break;
            case R.id.ll_project_address:
                hideKeyboard();
                addressSelect();
                break;
            case R.id.ll_commencement_date:
                commencementPicker.show();
                break;
            case R.id.ll_completion_date:
                completionPicker.show();
                break;
            case R.id.iv_project_address:
                hideKeyboard();
                // Province and district are still null if neither the location fix nor the area
                // picker has supplied them.
                SelectPositionActivity.start(this, province, district, REQUEST_ADDRESS);
                break;
            case R.id.platform_choose:
                PlatformListActivity.start(this, REQUEST_PLATFORM);
                break;
            case R.id.tv_create: {
                hideKeyboard();
                // Nothing is built or sent unless every check in validateInput passes.
                if (!validateInput()) {
                    return;
                }
                ProjectBean bean = new ProjectBean();
                bean.setName(StringUtils.getText(mEtProjectName));
                bean.setContractorCorpName(StringUtils.getText(sumPackage));
                bean.setContractorCorpCode(StringUtils.getText(sumPackageCode));
                bean.setLaborSubcontract(StringUtils.getText(subPackage));
                bean.setLaborSubcontractCode(StringUtils.getText(subPackageCode));

                mEtProjectName.setText(bean.getName());
                bean.setAreaCodeStr(mTvChooseProvinces.getText().toString());
                bean.setAreaCode(areaCode);
                bean.setAddress(mEtProjectAddress.getText().toString());
                bean.setLinkMan(mEtManagerName.getText().toString());
                bean.setLinkPhone(mEtManagerPhone.getText().toString());
                bean.setAdministrator(StringUtils.getText(mEtLzName));
                bean.setAdministratorPhone(StringUtils.getText(mEtLzPhone));
                bean.setSourceType(0);
                // Sends the dorm entries added through the dorm screen and not deleted since.
                bean.setProjectSubareaDTOList(dormList);
                bean.setIndustry(industryId);

                String startDate = mTvCommencementDate.getText().toString();
                String endDate = mTvCompletionDate.getText().toString();
                // The pickers write dates as year, month and day with the Chinese unit characters;
                // the bean gets them converted to the dashed yyyy-MM-dd layout.
                bean.setStartDate(DateUtil.convertFormat(startDate, "yyyy年MM月dd日", "yyyy-MM-dd"));
                bean.setCompleteDate(DateUtil.convertFormat(endDate, "yyyy年MM月dd日", "yyyy-MM-dd"));

                // The project number is optional and is set on the bean only when the field is not
                // empty.
                if (!TextUtils.isEmpty(mEtProjectNumber.getText())) {
                    bean.setLocalProjectCode(mEtProjectNumber.getText().toString());
                }

                // A companyId of -1, meaning no pick, becomes null in the request.
                if (companyId > 0) {
                    bean.setCompanyId(companyId);
                } else {
                    bean.setCompanyId(null);
                }

                // The joint flag and the platform fields are sent whether or not the joint option
                // is checked.
                bean.setProjectHasJoint(mJointContainer.getCheckedRadioButtonId() == R.id.rb_joint);
                bean.setPlatformJid(platformJid);
                bean.setPlatformName(platformName);

                // Success comes back through onSubCompanySaved.
                presenter.saveSubCompany(bean, 0);
            }
            break;
            case R.id.tv_explain: {
                SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity)
                        .setGravity(Gravity.CENTER)
                        .setWidth((int) (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(this) * 0.8));
                builder.setContentTextLegacy(getString(R.string.dorm_tip));
                builder.setEnsureClickListenerLegacy(view1 -> builder.dismiss());
                builder.show();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onLocationResult(BDLocation location) {
        // A null fix leaves the form as it was, so the user picks the area by hand.
        if (location == null) {
            return;
        }
        province = location.getProvince();
        city = location.getCity();
        district = location.getDistrict();
        // Shows the three names joined by dashes, the same text validateInput checks and the
        // create step sends as the area string.
        mTvChooseProvinces.setText(String.format("%s-%s-%s", province, city, district));
        // Replaces any area code from the address picker, as the most recent source wins.
        areaCode = location.getAdCode();
        mEtProjectAddress.setText(location.getAddrStr());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected String getPermissionRationale() {
        return "为了帮助您获取项目所在地，请开启精确位置权限";
    }

    private void loadCompanyTypes() {
        // Requests the type list on every tap rather than caching it, so each tap makes a fresh
        // network call.
        ApiRequests.getDictType("bp_builder_type")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class through addDisposable2.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DictTypeResponse response) {
                        // A response with a non-zero code or no data shows no dialog and leaves
                        // the current type text unchanged.
                        if (response.getCode() == 0 && response.getData() != null) {
                            List<String> labels = new ArrayList<>();
                            for (DictTypeResponse.DataBean bean : response.getData()) {
                                labels.add(bean.getLabel());
                            }
                            new MaterialDialog.Builder(activity)
                                    .title("参建企业类型选择")
                                    .items(labels)
                                    .itemsCallback(new MaterialDialog.ListCallback() {
                                        @Override
                                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                            // which is the tapped row index, and labels holds the
                                            // labels in response order, so it maps straight back
                                            // to the chosen label.
                                            mTvCompanyType.setText(labels.get(which));
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end the stream, so onComplete and its dismissLoading do not run
                        // after an error.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private void initCommencementPicker() {
        Calendar startDateCalendar = Calendar.getInstance();
        // Opens on today's date until the user scrolls to another.
        startDateCalendar.setTime(new Date());
        commencementPicker = new TimePickerBuilder(activity, (date, view) -> onCommencementDateSelected(date, view))
                .setTitleText("选择开工日期")
                .setContentTextSize(20)
                .setDate(startDateCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
    }

    private void initCompletionPicker() {
        Calendar startDateCalendar = Calendar.getInstance();
        // Opens on today, like the start date picker; nothing here stops a completion date before
        // the start date, which validateInput checks instead.
        startDateCalendar.setTime(new Date());
        completionPicker = new TimePickerBuilder(activity, (date, view) -> onCompletionDateSelected(date, view))
                .setTitleText("选择竣工日期")
                .setContentTextSize(20)
                .setDate(startDateCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
    }

    private void initIndustryPicker() {
        // The same array feeds the wheel and the selection callback, so the picked index always
        // refers to the text shown.
        String[] industryArray = getResources().getStringArray(R.array.industry_array);
        industryPicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> onIndustrySelected(industryArray, options1, option2, options3, v))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("项目所属行业")
                .setSubCalSize(18)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(20)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();
        industryPicker.setPicker(Arrays.asList(industryArray));
    }

    private void initJointListener() {
        mJointContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shows the platform row only while the joint option is checked; hiding it keeps
                // platformJid and platformName, which are still sent on create.
                mPlatformContainer.setVisibility(checkedId == R.id.rb_joint ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initAddressPicker() {
        addressPicker = new AddressPickerDialog.AddressPickerBuilder(activity)
                .setListener(new AddressPickerDialog.OnAddressPickListener() {
                    @Override
                    public void onResult(List<AddressResponse.DataBean> selectedAddress) {
                        // An empty selection changes nothing. Any level missing from the result
                        // leaves that field's earlier value in place. For example, a selection
                        // with only a province keeps the city and district taken from the location
                        // fix; areaCode comes from the deepest level picked.
                        if (!selectedAddress.isEmpty()) {
                            // The list is read by position as province, city, then district, each
                            // present only if the list is long enough.
                            int size = selectedAddress.size();
                            AddressResponse.DataBean provinceBean = selectedAddress.get(0);
                            if (provinceBean != null) {
                                province = provinceBean.getName();
                                areaCode = provinceBean.getCode();
                            }
                            AddressResponse.DataBean cityBean = size > 1 ? selectedAddress.get(1) : null;
                            if (cityBean != null) {
                                city = cityBean.getName();
                                areaCode = cityBean.getCode();
                            }
                            AddressResponse.DataBean areaBean = size > 2 ? selectedAddress.get(2) : null;
                            if (areaBean != null) {
                                district = areaBean.getName();
                                areaCode = areaBean.getCode();
                            }
                            // Updates the area text only after a non-empty pick.
                            mTvChooseProvinces.setText(addressPicker.getAddressText(null));
                        }
                    }
                });

    }

    private void initSubCompanyPicker() {
        // Built only after showSubCompanies has filled subCompanies, because setPicker below takes
        // that list.
        subCompanyPicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> onSubCompanySelected(options1, option2, options3, v))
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
        // Wheel position maps directly to an index in subCompanies, which onSubCompanySelected
        // relies on.
        subCompanyPicker.setPicker(subCompanies);
    }

    private void onConfirmSuccess(ApplyDockingDialog dialog, View v) {
        dialog.dismiss();
        // Only confirming posts this event; cancelling just finishes with a false flag.
        EventBusHelper.post(new Event(5));
        finishWithResult(true);
    }

    private void onCancelSuccess(ApplyDockingDialog dialog, View v) {
        dialog.dismiss();
        finishWithResult(false);
    }

    private void onCommencementDateSelected(Date date, View view) {
        // The text is written in the same pattern that the create step converts and validateInput
        // compares.
        mTvCommencementDate.setText(DateUtil.formatDate("yyyy年MM月dd日", date));
    }

    private void onCompletionDateSelected(Date date, View view) {
        mTvCompletionDate.setText(DateUtil.formatDate("yyyy年MM月dd日", date));
    }

    private void onIndustrySelected(String[] industryArray, int options1, int option2, int options3, View v) {
        // options1 is a 0-based wheel position, so the third entry gives options1 = 2, shows
        // industryArray[2], and stores 3.
        String text = industryArray[options1];
        mTvIndustry.setText(text);
        // industry ids start at 1
        industryId = options1 + 1;
    }

    private void onSubCompanySelected(int options1, int option2, int options3, View v) {
        // Reads from the list the picker was built with, so the index is in range; picking again
        // replaces both id and name.
        companyId = subCompanies.get(options1).getId();
        mTvSubCompany.setText(subCompanies.get(options1).getName());
    }

    /**
     * Both dialog buttons return RESULT_OK, so the caller tells them apart only by the needFinish
     * extra.
     */
    private void finishWithResult(boolean needFinish) {
        Intent intent = new Intent();
        intent.putExtra("needFinish", needFinish);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
