/*
 * Builds a job-posting form. initViews creates a SubscribeResumeBean and the pickers, and initData
 * fetches welfare options and shows them as checkboxes. Each picker callback writes its choice
 * both to a label and to the bean. Tapping the publish subtitle runs validateInput, which checks
 * required fields in order and only then copies the remaining form values into the bean; submit
 * then posts it. The bean is the shared state, and it must exist before the pickers are built
 * because the salary and headcount pickers fire their callbacks during setup.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nex3z.flowlayout.FlowLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.SubscribeResumeBean;
import com.solravio.jtg.bgt.entity.WelfareListResponse;
import com.solravio.jtg.bgt.entity.WorkTypeListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SubscribeJobActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.flow)
    FlowLayout mFlow;
    @BindView(R.id.address_sel)
    TextView mAddressSel;
    @BindView(R.id.detail_address)
    EditText mDetailAddress;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.post_desc)
    EditText mPostDesc;
    @BindView(R.id.contact_person)
    EditText mContactPerson;
    @BindView(R.id.contact_phone)
    EditText mContactPhone;
    @BindView(R.id.gender_container)
    RadioGroup mGenderContainer;
    @BindView(R.id.man)
    RadioButton mMan;
    @BindView(R.id.woman)
    RadioButton mWoman;
    @BindView(R.id.unlimited)
    RadioButton mUnlimited;
    @BindView(R.id.job_man)
    TextView mJobMan;
    @BindView(R.id.salary)
    TextView mSalary;
    @BindView(R.id.discuss_in_person)
    CheckBox mDiscussInPerson;
    @BindView(R.id.ct_contact)
    CheckedTextView mCtContact;

    /**
     * Filled while the user edits the form: picker callbacks set some fields at once, and
     * validateInput sets the rest just before submit.
     */
    private SubscribeResumeBean resumeBean;
    private OptionsPickerView<String> headcountPicker, salaryPicker;
    private OptionsPickerView<WorkTypeListResponse.DataBean> jobTypePicker;
    private TimePickerView startTimePicker, endTimePicker;
    private AddressPickerDialog.AddressPickerBuilder addressPicker;
    /**
     * Filled on demand on the first work-type click. Its indexes match the job-type picker's
     * options, which onJobTypeSelected relies on.
     */
    private List<WorkTypeListResponse.DataBean> workTypes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_job;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Created before the pickers because initSalaryPicker and initHeadcountPicker call
        // returnData, which runs their callbacks and writes into this bean.
        resumeBean = new SubscribeResumeBean();
        mTitle.setText("发布招聘信息");
        mSubtitle.setText("发布");
        mSubtitle.setTextColor(ContextCompat.getColor(activity, R.color.theme_color));
        mSubtitle.setVisibility(View.VISIBLE);
        // Stored name and phone prefill the contact fields; each defaults to an empty string when
        // nothing is stored.
        String phoneStr = (String) getValue("phone", "");
        String nameStr = (String) getValue("name", "");
        mContactPerson.setText(nameStr);
        mContactPhone.setText(phoneStr);

        initAddressPicker();
        initJobTypePicker();
        initHeadcountPicker();
        initSalaryPicker();
        initStartTimePicker();
        initEndTimePicker();
    }

    @Override
    protected void initData() {
        showLoading();
        ApiRequests.getWelfareList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WelfareListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WelfareListResponse response) {
                        // Each entry of a code-0 welfare response becomes one checkbox in the flow
                        // layout. A failed or empty response adds none, and validateInput then
                        // stops at the welfare check.
                        if (response != null && response.getCode() == 0) {
                            List<WelfareListResponse.DataBean> welfareList = response.getData();
                            if (welfareList != null && !welfareList.isEmpty()) {
                                for (WelfareListResponse.DataBean welfare : welfareList) {
                                    CheckBox cb = createWelfareCheckBox(welfare.getWelfare());
                                    mFlow.addView(cb);
                                }
                            }
                        }
                        dismissLoading();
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

    private CheckBox createWelfareCheckBox(String welfare) {
        CheckBox cb = new CheckBox(this);
        cb.setText(welfare);
        return cb;
    }

    /**
     * Reads the selection back from the views rather than keeping a list. Every checked CheckBox
     * in the flow layout contributes its label in layout order, so the result is empty when
     * nothing is checked.
     */
    private List<String> getSelectedWelfares() {
        List<String> welfares = new ArrayList<>();
        for (int i=0; i<mFlow.getChildCount(); i++) {
            View view = mFlow.getChildAt(i);
            if (view instanceof CheckBox) {
                CheckBox cb = (CheckBox) view;
                if (cb.isChecked()) {
                    welfares.add(cb.getText().toString());
                }
            }
        }
        return welfares;
    }

    private int getGenderType() {
        int genderType;
        // With no button checked the id is -1, which falls to the default branch, the same as the
        // unlimited button, so both map to the unlimited gender type.
        switch (mGenderContainer.getCheckedRadioButtonId()) {
            case R.id.man:
                genderType = GenderType.MAN.getType();
                break;
            case R.id.woman:
                genderType = GenderType.WOMAN.getType();
                break;
            default:
                genderType = GenderType.UNLIMITED.getType();
                break;
        }
        return genderType;
    }

    @OnClick({R.id.back, R.id.subtitle, R.id.work_type_container, R.id.address_sel_container,
            R.id.start_time, R.id.end_time, R.id.job_man_container, R.id.salary, R.id.contact_way_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_type_container:
                // On the first click this fetches the work types, and the loader opens the picker
                // once data arrives; later clicks reuse the cached list.
                if (workTypes == null || workTypes.isEmpty()) {
                    loadWorkTypes();
                } else {
                    jobTypePicker.show();
                }
                break;
            case R.id.address_sel_container:
                hideKeyboard();
                addressPicker.show();
                break;
            case R.id.start_time:
                startTimePicker.show();
                break;
            case R.id.end_time:
                endTimePicker.show();
                break;
            case R.id.job_man_container:
                headcountPicker.show();
                break;
            case R.id.salary:
                salaryPicker.show();
                break;
            case R.id.contact_way_container:
                // Toggling only flips the checked state; validateInput later reads it to set
                // hasShowContact to 1 or 0.
                mCtContact.toggle();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                // Submission happens only when validation passes, and validation is the step that
                // fills the bean's free-text, gender, welfare and checkbox fields.
                if (validateInput()) {
                    submit();
                }
                break;
        }
    }

    private void loadWorkTypes() {
        showLoading();
        ApiRequests.getWorkTypeList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTypeListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTypeListResponse response) {
                        if (response != null && response.getCode() == 0) {
                            List<WorkTypeListResponse.DataBean> data = response.getData();
                            if (data != null && !data.isEmpty()) {
                                // A successful non-empty response replaces the cache, gives the
                                // same list to the picker and opens it. An empty or non-zero
                                // response leaves the cache empty, so the next click fetches
                                // again.
                                workTypes.clear();
                                workTypes.addAll(data);
                                jobTypePicker.setPicker(data);
                                jobTypePicker.show();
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

    private void initStartTimePicker() {
        // The initial selection and the lower bound of the range are both the current moment, so
        // days before today cannot be picked; the upper bound is a fixed date.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());

        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);

        // The boolean array shows only the year, month and day wheels; the hour, minute and second
        // labels are set, but their wheels stay hidden.
        startTimePicker = new TimePickerBuilder(activity, (date, v) -> {
            onStartDateSelected(date, v);
        })
                .setTitleText("到岗时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(selectedDate, endDate)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
    }

    private void initEndTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());

        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);

        // Built like the start picker, with the same range and title; only the callback differs,
        // sending the choice to onEndDateSelected.
        endTimePicker = new TimePickerBuilder(activity, (date, v) -> {
            onEndDateSelected(date, v);
        })
                .setTitleText("到岗时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(selectedDate, endDate)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
    }

    private void initAddressPicker() {
        addressPicker = new AddressPickerDialog.AddressPickerBuilder(activity);
        addressPicker.setLoadFlags(new boolean[]{false, false, false});
        addressPicker.setListener(new AddressPickerDialog.OnAddressPickListener() {
            @Override
            public void onResult(List<AddressResponse.DataBean> addressResults) {
                String code = null;
                // The loop keeps the code of the last non-null result, which is the deepest level
                // picked: for results province, city, null it stores the city's code. If every
                // entry is null the code stays null, and validateInput rejects the address.
                for (int i=0; i<addressResults.size(); i++) {
                    if (addressResults.get(i) != null) {
                        code = addressResults.get(i).getCode();
                    }
                }
                resumeBean.setRequireAreaCode(code);
                // The display string joins the picked names with hyphens and is stored both in the
                // bean and on the label.
                resumeBean.setRequireAreaCodeStr(addressPicker.joinAddressText("-"));
                mAddressSel.setText(addressPicker.joinAddressText("-"));
            }
        });
    }

    private void initSalaryPicker() {
        // 1000-40000 in steps of 1000
        List<String> salaries = new ArrayList<>();
        // The do-while stops once temp reaches 40000, which gives 40 entries at indexes 0 to 39;
        // index i holds (i + 1) * 1000.
        int temp = 1000;
        salaries.add(String.valueOf(temp));
        do {
            temp += 1000;
            salaries.add(String.valueOf(temp));
        } while (temp < 40000);

        salaryPicker = new OptionsPickerBuilder(activity, (option1, option2, option3, v) -> {
            onSalarySelected(salaries, option1, option2, option3, v);
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("薪资范围")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false).setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true).isDialog(false)
                .isAlphaGradient(true)
                .build();
        // The same list feeds both wheels: the left wheel gives the floor, the right wheel the
        // ceiling, and there is no third wheel.
        salaryPicker.setNPicker(salaries, salaries, null);
        // These are the indexes of the default range: 5000 sits at index 4 and 7000 at index 6.
        int lowIndex = salaries.indexOf(String.valueOf(5000));
        int highIndex = salaries.indexOf(String.valueOf(7000));
        salaryPicker.setSelectOptions(lowIndex, highIndex);
        // returnData runs the current selection through the callback, so the label and the bean
        // start at 5000~7000 before the user touches the picker.
        salaryPicker.returnData();
    }

    private void initJobTypePicker() {
        // Built without data; loadWorkTypes supplies the options with setPicker before the first
        // show.
        jobTypePicker = new OptionsPickerBuilder(activity, (option1, option2, option3, v) -> {
            onJobTypeSelected(option1, option2, option3, v);
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("工种选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false).setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true).isDialog(false)
                .isAlphaGradient(true)
                .build();
    }

    private void initHeadcountPicker() {
        // Option 0 is the unspecified-count entry, followed by 1 to 30, which makes 31 entries;
        // each numeric entry sits at the index equal to its value.
        List<String> options = new ArrayList<>();
        options.add("若干");
        for (int i=0; i<30; i++) {
            options.add(String.valueOf(i + 1));
        }
        headcountPicker = new OptionsPickerBuilder(activity, (option1, option2, option3, v) -> {
            onHeadcountSelected(options, option1, option2, option3, v);
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("招聘人数选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false).setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true).isDialog(false)
                .isAlphaGradient(true)
                .build();
        headcountPicker.setPicker(options);
        headcountPicker.setSelectOptions(0);
        // Runs the callback for option 0, so the label starts with the first entry and the bean's
        // worker number starts at 0.
        headcountPicker.returnData();
    }

    private void onStartDateSelected(Date date, View v) {
        // The yyyy-MM-dd format has fixed-width, zero-padded fields, so string comparison follows
        // calendar order and compareTo can check the range directly.
        String startDate = DateUtil.formatDate("yyyy-MM-dd", date);
        // A start later than an already chosen end is refused with a toast, and nothing is stored.
        // With no end chosen yet, any start is accepted, and equal dates pass.
        if (!TextUtils.isEmpty(resumeBean.getOnJobDateEnd()) && startDate.compareTo(resumeBean.getOnJobDateEnd()) > 0) {
            showToast("开始时间不能晚于结束时间");
        } else {
            mStartTime.setText(startDate);
            resumeBean.setOnJobDateStart(startDate);
        }
    }

    private void onEndDateSelected(Date date, View v) {
        String endDate = DateUtil.formatDate("yyyy-MM-dd", date);
        // Mirrors the start check: an end earlier than the chosen start is refused, and an equal
        // date is accepted.
        if (!TextUtils.isEmpty(resumeBean.getOnJobDateStart()) && endDate.compareTo(resumeBean.getOnJobDateStart()) < 0) {
            showToast("结束时间不能早于开始时间");
        } else {
            mEndTime.setText(endDate);
            resumeBean.setOnJobDateEnd(endDate);
        }
    }

    private void onSalarySelected(List<String> salaries, int option1, int option2, int option3, View v) {
        String salaryFloor = salaries.get(option1);
        String salaryCeil = salaries.get(option2);
        // Comparing indexes works like comparing amounts because the list ascends. For example,
        // floor index 6 (7000) with ceiling index 4 (5000) is refused, and the previous range
        // stays on the label and in the bean.
        if (option1 > option2) {
            showToast("最低薪资不能高于最高薪资");
            return;
        }
        mSalary.setText(salaryFloor + "~" + salaryCeil);
        resumeBean.setSalaryFloor(salaryFloor);
        resumeBean.setSalaryCeiling(salaryCeil);
    }

    private void onJobTypeSelected(int option1, int option2, int option3, View v) {
        // option1 indexes workTypes, the same list given to the picker, and the bean stores the
        // picker's display text as the recruited job.
        WorkTypeListResponse.DataBean workType = workTypes.get(option1);
        String text = workType.getPickerViewText();
        mTvWorkType.setText(text);
        resumeBean.setRecruitJobs(text);
    }

    private void onHeadcountSelected(List<String> options, int option1, int option2, int option3, View view) {
        String text = options.get(option1);
        mJobMan.setText(text);
        // The index is stored rather than the text: index 0, the unspecified entry, becomes 0, and
        // index 5 ("5") becomes 5.
        resumeBean.setRecruitWorkerNumber(option1);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SubscribeJobActivity.class);
        context.startActivity(intent);
    }

    private boolean validateInput() {
        // The checks run in form order and stop at the first failure with a toast, so the user
        // sees one missing field at a time.
        if (TextUtils.isEmpty(resumeBean.getRecruitJobs())) {
            showToast("请选择招聘岗位");
            return false;
        }
        List<String> welfareList = getSelectedWelfares();
        if (welfareList.isEmpty()) {
            showToast("请勾选福利待遇");
            return false;
        }
        // Both the area code and its display text must be set; the address callback sets them
        // together.
        if (TextUtils.isEmpty(resumeBean.getRequireAreaCode())
                || TextUtils.isEmpty(resumeBean.getRequireAreaCodeStr())) {
            showToast("请选择工作地点");
            return false;
        }
        if (TextUtils.isEmpty(resumeBean.getOnJobDateStart())
                || TextUtils.isEmpty(resumeBean.getOnJobDateEnd())) {
            showToast("请选择期望到岗时间");
            return false;
        }
        // A text field counts as empty only when it has no characters, so whitespace alone passes.
        if (TextUtils.isEmpty(mPostDesc.getText().toString())) {
            showToast("请填写岗位描述");
            return false;
        }
        if (TextUtils.isEmpty(mContactPerson.getText().toString())) {
            showToast("请填写岗位联系人");
            return false;
        }
        if (TextUtils.isEmpty(mContactPhone.getText().toString())) {
            showToast("请填写岗位联系人手机号");
            return false;
        }
        // This point is reached only when every check passes. The remaining fields are copied in
        // here, so the bean holds these values only after a successful validation.
        resumeBean.setRequireGender(getGenderType());
        // The salary type is 0 when the negotiate-in-person box is checked and 1 otherwise; the
        // picked floor and ceiling stay in the bean either way.
        resumeBean.setSalaryType(mDiscussInPerson.isChecked() ? 0 : 1);
        resumeBean.setWelfares(getSelectedWelfares());
        resumeBean.setRequireAddress(mDetailAddress.getText().toString());
        resumeBean.setJobDesc(mPostDesc.getText().toString());
        resumeBean.setHasShowContact(mCtContact.isChecked() ? 1 : 0);
        resumeBean.setContactName(mContactPerson.getText().toString());
        resumeBean.setContactPhone(mContactPhone.getText().toString());
        return true;
    }

    private void submit() {
        showLoading();
        // Posts the bean filled by the picker callbacks and by validateInput. onComplete clears
        // the loading indicator, and errors go to showError.
        ApiRequests.submitResume(resumeBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only code 0 shows the confirmation dialog, and its button dismisses the
                        // dialog and closes this screen. Any other code leaves the form open
                        // and shows a failure message.
                        if (baseResponse != null && baseResponse.getCode() == 0) {
                            new AlertDialog.Builder(activity)
                                    .setMessage("发布成功，修改招聘信息和查看工人申请情况，请登录PC端账号，APP功能正在开发中。联系客服获取PC端账号：400-000-0000")
                                    .setCancelable(false)
                                    .setPositiveButton("我知道了", (dialog, which) -> {
                                        dialog.dismiss();
                                        finish();
                                    }).show();
                        } else {
                            showToast("发布失败，请稍后重试");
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
