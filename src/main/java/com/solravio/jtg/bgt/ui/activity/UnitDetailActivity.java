/*
 * Form screen for creating or editing a participating company record under a project, where the
 * "unitId" extra picks the mode. In edit mode initData loads the saved record and fills every
 * field. Typing in the company name field feeds a debounced search that shows matching companies
 * in a list. Picking one loads that company's details into the company fields. The type, region
 * and date pickers each set a visible label and a hidden value (corpType, registerAreaCode,
 * registerDate), and the save button sends those hidden values. Saving checks the form, then sends
 * either an add or an update request, and on success returns RESULT_OK and closes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.UnitDetailResponse;
import com.solravio.jtg.bgt.entity.UnitDetailResponse2;
import com.solravio.jtg.bgt.entity.UnitListResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UnitDetailActivity extends BaseActivity {

    private static final String TAG = "UnitDetailActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_company_id)
    EditText mEtCompanyId;
    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.owner_name)
    EditText mOwnerName;
    @BindView(R.id.owner_id)
    EditText mOwnerId;
    @BindView(R.id.owner_phone)
    EditText mOwnerPhone;
    @BindView(R.id.contract)
    EditText mContract;
    @BindView(R.id.tv_create)
    TextView mAction;
    @BindView(R.id.company_name_container)
    ViewGroup mFocusableView;
    @BindView(R.id.associate_container)
    ViewGroup mAssociateContainer;
    @BindView(R.id.rv_result)
    RecyclerView mAssociateResult;

    /**
     * Receives the company-name text on each edit while that field has focus; only Strings are
     * pushed, which the cast in initSearchSubject relies on.
     */
    private io.reactivex.subjects.PublishSubject<Object> searchSubject;

    /**
     * Hidden id of the matched company, set by initData or a picked suggestion and cleared by
     * clearFormInfo; it stays null when the name is typed freely.
     */
    private String corpJid;
    /**
     * Dictionary value of the company type, kept apart from the label shown in mTvCompanyType.
     */
    private String corpType;
    /**
     * Code of the deepest region level picked, while mTvAddress holds only the display text.
     */
    private String registerAreaCode;
    /**
     * Stored as yyyy-MM-dd, whereas mTvDate shows the same date in the yyyy年MM月dd日 pattern;
     * validateForm checks this field, not the label.
     */
    private String registerDate;

    private AssociateAdapter adapter;
    /**
     * Built once in initDatePicker and reused on every open of the date row.
     */
    private TimePickerView datePicker;
    private Date selectedDate;

    /**
     * The "unitId" extra decides the mode: empty or absent means create, otherwise edit.
     * initViews, initData and the save click all read the same extra.
     */
    public static void start(Activity activity, String projectId, String unitId, int requestCode) {
        Intent intent = new Intent(activity, UnitDetailActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("unitId", unitId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Create mode returns at once and leaves the form empty; edit mode fetches the record and
     * fills every field, owner and contract fields included.
     */
    @Override
    protected void initData() {
        String unitId = getIntent().getStringExtra("unitId");
        if (TextUtils.isEmpty(unitId)) {
            return;
        } else {
            ApiRequests.getUnitDetail(unitId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<BaseResponse<UnitDetailResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable2(d);
                        }

                        @Override
                        public void onNext(BaseResponse<UnitDetailResponse> response) {
                            // A null response or a non-zero code leaves the form unchanged.
                            if (response != null && response.getCode() == 0) {
                                UnitDetailResponse data = response.getData();

                                if (data != null) {
                                    corpJid = data.getCorpJid();
                                    mEtCompanyName.setText(data.getCorpName());
                                    mEtCompanyId.setText(data.getCorpCode());
                                    corpType = data.getCorpType();
                                    mTvCompanyType.setText(data.getCorpTypeStr());
                                    mTvAddress.setText(data.getRegisterAreaCodeStr());
                                    registerAreaCode = data.getRegisterAreaCode();
                                    mEtAddress.setText(data.getCorpAddress());
                                    registerDate = data.getRegisterDate();
                                    // The server date arrives as yyyy-MM-dd and is reformatted for
                                    // display only; the raw value stays in registerDate so it can
                                    // be sent back unchanged.
                                    mTvDate.setText(DateUtil.reformatDate(registerDate, "yyyy-MM-dd", "yyyy年MM月dd日"));
                                    mOwnerName.setText(data.getLegalMan());
                                    mOwnerId.setText(data.getLegalManIdCard());
                                    mOwnerPhone.setText(data.getLinkPhone());
                                    mContract.setText(data.getSelfContractAmount());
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_unit;
    }

    /**
     * The title and button text are chosen by the same empty-unitId test that initData and the
     * save click use.
     */
    @Override
    protected void initViews() {
        super.initViews();

        String unitId = getIntent().getStringExtra("unitId");
        String title;
        String actionText;

        if (TextUtils.isEmpty(unitId)) {
            title = "新建参建单位";
            actionText = "确认新增";
        } else {
            title = "编辑参建单位";
            actionText = "保存";
        }

        mTitle.setText(title);
        mAction.setText(actionText);

        // The three helpers must run before the TextWatcher is added, because the watcher pushes
        // to searchSubject and hides mAssociateContainer.
        initSearchSubject();
        initAssociateList();
        initDatePicker();

        mEtCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The focus test separates user typing from setText calls made by loadUnitDetail,
                // which clears the field's focus first, so filling from a suggestion does not wipe
                // the values it just set.
                if (getCurrentFocus() == mEtCompanyName) {
                    clearFormInfo();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text does nothing here. When the field lacks focus, any non-empty change
                // just hides the suggestion list instead of searching.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (getCurrentFocus() == mEtCompanyName) {
                        searchSubject.onNext(s.toString());
                    } else {
                        mAssociateContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The ids cover the whole screen, so a tap almost anywhere first passes through the
     * suggestion-list check below.
     */
    @OnClick({R.id.parent, R.id.scroll_compat, R.id.back, R.id.company_name_container, R.id.company_id_container,
            R.id.region_container, R.id.address_container, R.id.company_type_container, R.id.date_container, R.id.tv_create})
    public void onViewClicked(View view) {
        // While suggestions are shown, a tap only closes them and is consumed; for example,
        // pressing save with the list open closes the list, and a second press saves.
        if (mAssociateContainer.getVisibility() == View.VISIBLE) {
            mAssociateContainer.setVisibility(View.GONE);
            return;
        }

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.company_type_container:
                hideKeyboard();
                showCompanyTypePicker();
                break;
            case R.id.region_container:
                hideKeyboard();

                String address = StringUtils.getText(mTvAddress);
                List<AddressResponse.DataBean> addresses;

                // The shown region text is split back into named levels to preselect the picker;
                // the beans carry names only, no codes.
                if (!TextUtils.isEmpty(address)) {
                    String[] addrSegments = address.split("-");
                    // The length check covers text made only of separators: "-".split("-") gives
                    // an empty array, so the picker opens with no preset.
                    if (addrSegments.length > 0) {
                        addresses = new ArrayList<>();

                        for (int i = 0; i < addrSegments.length; i++) {
                            AddressResponse.DataBean bean = new AddressResponse.DataBean();
                            bean.setName(addrSegments[i]);
                            addresses.add(bean);
                        }
                    } else {
                        addresses = null;
                    }
                } else {
                    addresses = null;
                }

                showRegionPicker(addresses);
                break;
            case R.id.date_container:
                hideKeyboard();

                if (datePicker != null) {
                    // Reopening starts from the date currently shown; if the label is empty or
                    // cannot be parsed, the picker starts on today.
                    Date shownDate = DateUtil.parseDate("yyyy年MM月dd日", StringUtils.getText(mTvDate));
                    if (shownDate != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(shownDate);
                        datePicker.setDate(calendar);
                    } else {
                        datePicker.setDate(Calendar.getInstance());
                    }

                    datePicker.show();
                }
                break;
            case R.id.tv_create:
                hideKeyboard();

                // A failed check has already shown its own toast, so nothing else happens here.
                if (validateForm()) {
                    String jid = getIntent().getStringExtra("unitId");
                    if (!TextUtils.isEmpty(jid)) {
                        // 编辑
                        updateUnit(jid);
                    } else {
                        // 添加
                        addUnit();
                    }
                }
                break;
        }
    }

    /**
     * 参数验证
     */
    private boolean validateForm() {
        // 单位名称
        if (TextUtils.isEmpty(StringUtils.getText(mEtCompanyName))) {
            showToast("请输入单位名称");
            return false;
        }

        // 社会信用代码
        if (TextUtils.isEmpty(StringUtils.getText(mEtCompanyId))) {
            showToast("请输入社会信用代码");
            return false;
        }
        // Presence is checked first, so an empty code gets the "enter" prompt rather than the
        // length message; any non-empty code must be exactly 18 characters.
        if (StringUtils.getText(mEtCompanyId).length() != 18) {
            showToast("请输入正确的社会信用代码");
            return false;
        }

        // 企业类型
        if (TextUtils.isEmpty(StringUtils.getText(mTvCompanyType))) {
            showToast("请选择企业类型");
            return false;
        }

        // 注册地区
        if (TextUtils.isEmpty(StringUtils.getText(mTvAddress))) {
            showToast("请选择注册地区");
            return false;
        }

        // 企业地址
        if (TextUtils.isEmpty(StringUtils.getText(mEtAddress))) {
            showToast("请输入企业地址");
            return false;
        }

        // 注册时间
        if (TextUtils.isEmpty(registerDate)) {
            showToast("请选择注册时间");
            return false;
        }

        // 负责人姓名
        if (StringUtils.getText(mOwnerName).length() > 10) {
            showToast("姓名不合法");
            return false;
        }

        // 负责人证件号
        if (!TextUtils.isEmpty(StringUtils.getText(mOwnerId)) && StringUtils.getText(mOwnerId).length() != 18) {
            showToast("身份证号长度不合法");
            return false;
        }

        // 负责人联系方式
        if (!TextUtils.isEmpty(StringUtils.getText(mOwnerPhone)) && StringUtils.getText(mOwnerPhone).length() > 11) {
            showToast("联系电话不合法");
            return false;
        }

        return true;
    }

    private void initSearchSubject() {
        searchSubject = io.reactivex.subjects.PublishSubject.create();
        // Each value waits 500 ms and is dropped if a newer one arrives, so typing three
        // characters quickly sends one search for the final text. In RxJava 2 this debounce emits
        // on the computation scheduler.
        searchSubject.debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(Object name) {
                        // A null or failed request is not handled here; searchUnits reports its
                        // own errors.
                        searchUnits((String) name);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void searchUnits(final String keyword) {
        // Asks for page 1 with at most 10 matches.
        ApiRequests.searchUnits(1, 10, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<UnitListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<UnitListResponse> response) {
                        // Replies for an older keyword are dropped, so a slow earlier request
                        // cannot replace the list for the current text.
                        if (!StringUtils.getText(mEtCompanyName).equals(keyword)) {
                            return;
                        }

                        UnitListResponse data = response.getData();

                        if (data != null) {
                            List<UnitListResponse.RecordsBean> records = data.getRecords();
                            setAssociateData(records);

                            // The list opens only when at least one record came back; a null data
                            // object leaves both the list and its visibility as they were.
                            mAssociateContainer.setVisibility(ListUtil.isNotEmpty(records) ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setAssociateData(List<UnitListResponse.RecordsBean> data) {
        adapter.setNewData(data);
    }

    private void initAssociateList() {
        mAssociateResult.setLayoutManager(new LinearLayoutManager(this));
        mAssociateResult.addItemDecoration(new DividerItemDecoration(this));
        adapter = new AssociateAdapter();
        adapter.bindToRecyclerView(mAssociateResult);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mEtCompanyName.clearFocus();
                // The adapter field is reached through UnitDetailActivity.this because the
                // listener's parameter of the same name hides it. Focus is cleared first so the
                // TextWatcher does not treat the setText calls in loadUnitDetail as typing.
                loadUnitDetail(UnitDetailActivity.this.adapter.getData().get(position).getCorpSid());
            }
        });

        // The list starts hidden until a search returns results.
        mAssociateContainer.setVisibility(View.GONE);
    }

    /**
     * Fills only the company fields from the picked suggestion. Owner, ID, phone and contract
     * fields keep what the user entered.
     */
    private void loadUnitDetail(String corpSid) {
        showLoading();
        ApiRequests.getCorpInfo(corpSid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<UnitDetailResponse2>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<UnitDetailResponse2> response) {
                        if (response != null) {
                            UnitDetailResponse2 data = response.getData();
                            if (data != null) {
                                hideKeyboard();

                                // Storing corpJid links the saved record to the matched company;
                                // clearFormInfo resets it if the name is edited again.
                                corpJid = data.getCorpJid();

                                mEtCompanyName.setText(data.getCorpName());
                                // The cursor is moved to the end of the new name so further typing
                                // appends to it.
                                mEtCompanyName.setSelection(mEtCompanyName.getText().length());
                                mEtCompanyId.setText(data.getCorpCode());
                                mTvCompanyType.setText(data.getCorpTypeStr());
                                corpType = data.getCorpType();
                                mTvAddress.setText(data.getRegisterAreaCodeStr());
                                registerAreaCode = data.getRegisterAreaCode();
                                mEtAddress.setText(data.getCorpAddress());
                                mTvDate.setText(DateUtil.reformatDate(data.getRegisterDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));
                                // Set after the label, as in initData; validation and saving read
                                // this raw yyyy-MM-dd value.
                                registerDate = data.getRegisterDate();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * origin only preselects names in the dialog; the code and label change only through onPicked.
     */
    private void showRegionPicker(List<AddressResponse.DataBean> origin) {
        new AddressPickerDialog.AddressPickerBuilder(activity)
                .setListener(new AddressPickerDialog.OnAddressPickListener() {
                    @Override
                    public void onPicked(AddressPickerDialog.AddressPickerBuilder builder, List<AddressResponse.DataBean> data) {
                        // An empty pick leaves both the code and the label unchanged. The list is
                        // ordered province, city, district, so picking two levels yields the
                        // city's code.
                        if (!data.isEmpty()) {

                            int count = data.size();
                            AddressResponse.DataBean provinceBean = data.get(0);
                            AddressResponse.DataBean city = count > 1 ? data.get(1) : null;
                            AddressResponse.DataBean district = count > 2 ? data.get(2) : null;

                            // registerAreaCode takes the code of the deepest picked level, so the
                            // code always matches the shown text.
                            if (district != null) {
                                registerAreaCode = district.getCode();
                            } else {
                                registerAreaCode = (city != null ? city : provinceBean).getCode();
                            }
                            mTvAddress.setText(builder.joinAddressText(null));
                        }
                    }
                })
                .setInitialAddresses(origin)
                .show();
    }

    /**
     * The type dictionary is fetched each time the row is tapped, and the dialog opens only for
     * code 0 with non-null data; otherwise nothing appears.
     */
    private void showCompanyTypePicker() {
        ApiRequests.getDictType("bp_builder_type")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DictTypeResponse response) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            List<String> labels = new ArrayList<>();

                            // labels keeps the same order as response.getData(), so the dialog's
                            // index which maps straight back to the matching dictionary value.
                            for (DictTypeResponse.DataBean bean : response.getData()) {
                                labels.add(bean.getLabel());
                            }

                            new MaterialDialog.Builder(activity)
                                    .title("参建企业类型选择")
                                    .items(labels)
                                    .itemsCallback(new MaterialDialog.ListCallback() {
                                        @Override
                                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                            // The label is shown while the dictionary value goes
                                            // into corpType for saving.
                                            mTvCompanyType.setText(labels.get(which));
                                            corpType = response.getData().get(which).getValue();
                                        }
                                    }).show();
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
     * 添加参建单位
     */
    private void addUnit() {
        showLoading();
        // A new record carries no jid, only corpJid (possibly null) and the form values, plus the
        // project id from the launching Intent.
        UnitDetailResponse response = new UnitDetailResponse();
        response.setCorpJid(corpJid);
        response.setCorpName(mEtCompanyName.getText().toString());
        response.setCorpCode(mEtCompanyId.getText().toString());
        response.setCorpType(corpType);
        response.setCorpTypeStr(mTvCompanyType.getText().toString());
        response.setRegisterAreaCode(registerAreaCode);
        response.setRegisterAreaCodeStr(mTvAddress.getText().toString());
        response.setCorpAddress(mEtAddress.getText().toString());
        response.setRegisterDate(registerDate);
        response.setProjectJid(getIntent().getStringExtra("project_id"));
        response.setLegalMan(StringUtils.getText(mOwnerName));
        response.setLegalManIdCard(StringUtils.getText(mOwnerId));
        response.setLinkPhone(StringUtils.getText(mOwnerPhone));
        response.setSelfContractAmount(StringUtils.getText(mContract));
        response.setProjectJid(getIntent().getStringExtra("project_id"));

        // On code 0 the caller gets RESULT_OK and the screen closes; any other code shows the
        // server message and keeps the form open for correction.
        ApiRequests.saveUnitDetail(response)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            showToast("新增成功");
                            setResult(RESULT_OK);
                            finish();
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
     * 编辑参建单位信息
     */
    private void updateUnit(String jid) {
        showLoading();
        // Built the same way as in addUnit, except that jid carries the record id from the
        // "unitId" extra so the server updates that record.
        UnitDetailResponse response = new UnitDetailResponse();
        response.setJid(jid);
        response.setCorpJid(corpJid);
        response.setCorpName(mEtCompanyName.getText().toString());
        response.setCorpCode(mEtCompanyId.getText().toString());
        response.setCorpType(corpType);
        response.setCorpTypeStr(mTvCompanyType.getText().toString());
        response.setRegisterAreaCode(registerAreaCode);
        response.setRegisterAreaCodeStr(mTvAddress.getText().toString());
        response.setCorpAddress(mEtAddress.getText().toString());
        response.setRegisterDate(registerDate);
        response.setProjectJid(getIntent().getStringExtra("project_id"));
        response.setLegalMan(StringUtils.getText(mOwnerName));
        response.setLegalManIdCard(StringUtils.getText(mOwnerId));
        response.setLinkPhone(StringUtils.getText(mOwnerPhone));
        response.setSelfContractAmount(StringUtils.getText(mContract));

        // Sent through submitUnitDetail rather than saveUnitDetail; success and failure are
        // handled as in addUnit.
        ApiRequests.submitUnitDetail(response)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            showToast("编辑成功");
                            setResult(RESULT_OK);
                            finish();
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
     * The picker shows year, month and day only, and starts on today until onViewClicked resets it
     * from the current label.
     */
    private void initDatePicker() {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());

        Calendar baseCalendar = Calendar.getInstance();
        // Calendar months start at 0, so this sets 1 January 1900 as the earliest selectable date;
        // the latest is the moment the picker is built.
        baseCalendar.set(1900, 0, 1);

        // Date selection is sent to onDateSelected; isCyclic lets each wheel wrap from its last
        // value to its first.
        datePicker = new TimePickerBuilder(activity, (date, v) -> onDateSelected(date, v))

                .setTitleText("选择注册时间")
                .setContentTextSize(20)

                .setDate(currentCalendar)

                // 年、月、日可选，时、分、秒隐藏
                .setType(new boolean[]{true, true, true, false, false, false})

                .setLabel("年", "月", "日", "时", "分", "秒")

                // 可选时间范围：1900-01-01 至今
                .setRangDate(baseCalendar, Calendar.getInstance())

                .isCyclic(true)

                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))

                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))

                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))

                .build();
    }

    /**
     * Keeps both forms of the date: the display pattern for the label and yyyy-MM-dd for
     * validation and the request body.
     */
    private void onDateSelected(Date date, View v) {
        mTvDate.setText(DateUtil.formatDate("yyyy年MM月dd日", date));
        selectedDate = date;
        registerDate = DateUtil.formatDate("yyyy-MM-dd", date);
    }

    /**
     * Runs before each edit of the focused company-name field, so changing the name drops any
     * company loaded from a suggestion. For example, typing one character after a pick blanks the
     * code, type, region, address and date and resets their hidden values; owner and contract
     * fields are kept.
     */
    private void clearFormInfo() {
        Log.d(TAG, "clearFormInfo() called");
        mAssociateContainer.setVisibility(View.GONE);
        corpJid = null;
        mEtCompanyId.setText(null);
        corpType = null;
        mTvCompanyType.setText(null);
        registerAreaCode = null;
        mTvAddress.setText(null);
        mEtAddress.setText(null);
        mTvDate.setText(null);
        registerDate = null;
    }

    /**
     * Rows show only the company name. The item click set in initAssociateList reads getCorpSid
     * from the same records.
     */
    private class AssociateAdapter extends BaseQuickAdapter<UnitListResponse.RecordsBean, BaseViewHolder> {

        public AssociateAdapter() {
            super(R.layout.item_project_popup_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UnitListResponse.RecordsBean item) {
            helper.setText(R.id.text, item.getCorpName());
        }
    }
}
