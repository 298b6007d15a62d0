/*
 * Lets a worker view and edit the shared worker profile: name, phone, work type, role, team size,
 * home area and team introduction. initViews creates an empty SharedDataBean and both pickers.
 * initData then loads the saved profile from the server into the form and into that bean. The work
 * type list is fetched only on the first tap of its row. The pickers write work type and area
 * directly into the bean, while validateInput copies the typed fields into it just before
 * saveWorkerData sends it. A successful save returns RESULT_OK to the calling fragment and closes
 * the screen.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.WorkerRole;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.SharedDataBean;
import com.solravio.jtg.bgt.entity.SharedDataResponse;
import com.solravio.jtg.bgt.entity.WorkTypeListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class MyWorkerDataActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.work_type)
    TextView mWorkType;
    @BindView(R.id.role_container)
    RadioGroup mRoleContainer;
    @BindView(R.id.team_num)
    EditText mTeamNum;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.introduce)
    EditText mIntroduce;
    /**
     * Cache of work type options. It stays empty until loadWorkTypes succeeds, and it holds the
     * same list the picker shows, so a picked index can be read back from it.
     */
    private List<WorkTypeListResponse.DataBean> workTypes = new ArrayList<>();
    private OptionsPickerView<WorkTypeListResponse.DataBean> workTypePicker;
    private AddressPickerDialog.AddressPickerBuilder addressPicker;

    /**
     * Name of the chosen work type. loadWorkTypes uses it to preselect that entry once the options
     * arrive.
     */
    private String workerJob;  // 工种

    /**
     * 用户数据
     */
    private SharedDataBean workerData;

    /**
     * Id taken from the loaded profile. It is also put on workerData so the save request carries
     * it.
     */
    private String jid;

    /**
     * Started for a result from a fragment. That fragment receives RESULT_OK after a successful
     * save.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), MyWorkerDataActivity.class), requestCode);
    }

    /**
     * Maps the checked radio button to a WorkerRole type. With nothing checked,
     * getCheckedRadioButtonId returns -1, which falls to the default and yields -1. validateInput
     * treats -1 as no role chosen.
     */
    private int getSelectedRoleType() {
        final int checked = mRoleContainer.getCheckedRadioButtonId();
        switch (checked) {
            case R.id.manager:
                return WorkerRole.MANAGER.getType();
            case R.id.group_leader:
                return WorkerRole.GROUP_LEADER.getType();
            case R.id.labour:
                return WorkerRole.LABOUR.getType();
            default:
                return -1;
        }
    }

    /**
     * Reverse of getSelectedRoleType. An unknown role gives -1, and RadioGroup.check(-1) clears
     * the selection, so the user must pick a role again.
     */
    private int roleToRadioId(int role) {
        if (WorkerRole.MANAGER.getType() == role) {
            return R.id.manager;
        } else if (WorkerRole.GROUP_LEADER.getType() == role) {
            return R.id.group_leader;
        } else if (WorkerRole.LABOUR.getType() == role) {
            return R.id.labour;
        }

        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_worker_data;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("我的工人资源");
        // Starts empty. initData, the pickers and validateInput fill it.
        workerData = new SharedDataBean();

        // Prefills name and phone from stored values, with empty text when none exist. If the
        // profile loads, initData overwrites both with the server's values.
        final String phone = (String) getValue("phone", "");
        final String name = (String) getValue("name", "");
        mName.setText(name);
        mPhone.setText(phone);

        initAddressPicker();
        initWorkTypePicker();
    }

    @Override
    protected void initData() {
        showLoading();
        ApiRequests.getSharedData().compose(RxSchedulers.applySchedulers())
            .subscribe(new Observer<SharedDataResponse>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    addDisposable2(d);
                }

                @Override
                public void onNext(SharedDataResponse response) {
                    // A code of 0 marks success. Any other response leaves the form as it was
                    // prefilled.
                    if (response != null && response.getCode() == 0) {
                        final SharedDataResponse.DataBean dataBean = response.getData();
                        if (dataBean != null) {
                            mName.setText(dataBean.getWorkerName());
                            mPhone.setText(dataBean.getWorkerPhone());
                            workerJob = dataBean.getWorkerJob();
                            mWorkType.setText(dataBean.getWorkerJob());
                            // Work type goes to both the view and workerData, because
                            // validateInput reads it from workerData and not from the view.
                            workerData.setWorkerJob(dataBean.getWorkerJob());

                            String role = dataBean.getWorkerRole();
                            jid = dataBean.getJid();
                            workerData.setJid(jid);
                            // A role that is missing or not a number throws NumberFormatException,
                            // which leaves the radio group unchanged.
                            try {
                                mRoleContainer.check(roleToRadioId(Integer.parseInt(role)));
                            } catch (NumberFormatException ignore) {
                            }
                            final int num = dataBean.getWorkerNumber();
                            // A team size of 0 leaves the field empty instead of showing "0".
                            if (num != 0) {
                                mTeamNum.setText(String.valueOf(num));
                            }
                            mAddress.setText(dataBean.getResumeAreaCodeStr());
                            // Both the area code and its text are kept in workerData, and
                            // validateInput checks both for the home area.
                            workerData.setResumeAreaCodeStr(dataBean.getResumeAreaCodeStr());
                            workerData.setResumeAreaCode(dataBean.getResumeAreaCode());
                            mIntroduce.setText(dataBean.getBrief());
                            // 按已保存的地址初始化地址选择器
                            String addressStr = mAddress.getText().toString().trim();
                            // Each part between "-" separators becomes a picker entry that has
                            // only a name. For example, "A-B-C" yields three entries named A, B
                            // and C. Empty text still yields one entry with an empty name, because
                            // split returns a single empty string.
                            String[] addresses = addressStr.split("-");
                            List<AddressResponse.DataBean> dataBeans = new ArrayList<>();
                            for (int i = 0; i < addresses.length; i++) {
                                AddressResponse.DataBean addressPart = new AddressResponse.DataBean();
                                addressPart.setName(addresses[i]);
                                dataBeans.add(addressPart);
                            }
                            addressPicker.setInitialAddresses(dataBeans);
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    showError(t);
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            });
    }

    /**
     * Fetches the work type options, fills workTypes and the picker, preselects the current job
     * and opens the picker. If the list comes back empty or the call fails, workTypes stays empty,
     * so the next tap on the row fetches again.
     */
    private void loadWorkTypes() {
        showLoading();
        ApiRequests.getWorkTypeList()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new Observer<WorkTypeListResponse>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    addDisposable2(d);
                }

                @Override
                public void onNext(WorkTypeListResponse response) {
                    if (response != null && response.getCode() == 0) {
                        final List<WorkTypeListResponse.DataBean> options = response.getData();
                        if (options != null && !options.isEmpty()) {
                            // The cache is filled with the same list given to the picker, which
                            // keeps indices aligned for onWorkTypeSelected.
                            workTypes.clear();
                            workTypes.addAll(options);
                            workTypePicker.setPicker(options);
                            for (int i = 0; i < options.size(); ++i) {
                                // workerJob may be null before a profile loads. In that case no
                                // entry matches and the picker keeps its first option selected.
                                if (options.get(i).getPickerViewText().equals(workerJob)) {
                                    workTypePicker.setSelectOptions(i);
                                    break;
                                }
                            }
                            workTypePicker.show();
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    showError(t);
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            });
    }

    @OnClick({R.id.back, R.id.save, R.id.work_type_container, R.id.address_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.work_type_container:
                hideKeyboard();
                // The first tap loads the list and opens the picker from the load callback. Later
                // taps reuse the cached list.
                if (workTypes == null || workTypes.isEmpty()) {
                    loadWorkTypes();
                    return;
                }

                workTypePicker.show();
                break;
            case R.id.address_container:
                hideKeyboard();
                addressPicker.show();
                break;
            case R.id.save:
                hideKeyboard();
                // Only a form that passes validateInput is sent. validateInput also copies the
                // typed fields into workerData.
                if (validateInput()) {
                    saveWorkerData();
                }
                break;
        }
    }

    private void initAddressPicker() {
        addressPicker = new AddressPickerDialog.AddressPickerBuilder(activity);
        addressPicker.setLoadFlags(new boolean[]{false, false, false});
        addressPicker.setListener(new AddressPickerDialog.OnAddressPickListener() {
            @Override
            public void onResult(List<AddressResponse.DataBean> names) {
                // Keeps the code of the last non-null entry. For example, entries [a, b, null]
                // give b's code. If every entry is null, the code stays null and validateInput
                // asks for the area again.
                String areaCode = null;
                for (int i = 0; i < names.size(); i++) {
                    if (names.get(i) != null) {
                        areaCode = names.get(i).getCode();
                    }
                }
                workerData.setResumeAreaCode(areaCode);
                // initData splits this text on "-", so both places must use the same separator.
                workerData.setResumeAreaCodeStr(addressPicker.joinAddressText("-"));
                mAddress.setText(addressPicker.joinAddressText("-"));
            }
        });
    }

    private void initWorkTypePicker() {
        // The picker's confirm callback forwards to onWorkTypeSelected. The picker has no options
        // until loadWorkTypes calls setPicker, and it starts on the first entry.
        workTypePicker = new OptionsPickerBuilder(activity,
            (options1, options2, options3, v) -> onWorkTypeSelected(options1, options2, options3, v))
            .setSubmitText("确定").setCancelText("取消")
            .setTitleText("工种选择").setSubCalSize(18).setTitleSize(20)
            .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
            .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
            .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
            .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
            .setBgColor(ContextCompat.getColor(this, R.color.white))
            .setContentTextSize(18).isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(0, 0, 0)
            .setOutSideCancelable(true)
            .isDialog(false)
            .isAlphaGradient(true)
            .build();
    }


    private void onWorkTypeSelected(int options1, int options2, int options3, View v) {
        // Only the first column is used. options1 indexes workTypes, which holds the same list
        // that was given to the picker.
        workerJob = workTypes.get(options1).getPickerViewText();
        mWorkType.setText(workerJob);
        workerData.setWorkerJob(workerJob);
    }


    /**
     * Sends workerData as filled by initData, the pickers and validateInput.
     */
    private void saveWorkerData() {
        showLoading();
        ApiRequests.shareData(workerData).compose(RxSchedulers.applySchedulers())
            .subscribe(new Observer<BooleanResponse>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    addDisposable2(d);
                }

                @Override
                public void onNext(BooleanResponse response) {
                    // A null response does nothing and leaves the screen open.
                    if (response != null) {
                        // Needs both a zero code and a true data flag. Otherwise the server
                        // message goes to showToast and the screen stays open.
                        if (response.getCode() == 0 && response.isData()) {
                            showToast("保存成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    showError(t);
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            });
    }

    private boolean validateInput() {
        // An empty or non-numeric team size leaves num at 0, which fails the team size check
        // below. For example, "12" passes, while "" and "abc" fail.
        int num = 0;
        try {
            num = Integer.parseInt(mTeamNum.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The checks run in order, and only the first failure is shown as a toast.
        if (TextUtils.isEmpty(mName.getText().toString())) {
            showToast("请填写姓名");
        } else if (TextUtils.isEmpty(mPhone.getText().toString())) {
            showToast("请填写联系方式");
        } else if (TextUtils.isEmpty(workerData.getWorkerJob())) {
            showToast("请选择工种");
        } else if (getSelectedRoleType() == -1) {
            showToast("请勾选你的身份");
        } else if (num <= 0) {
            showToast("团队人数至少填写一位");
        } else if (TextUtils.isEmpty(workerData.getResumeAreaCode()) || TextUtils.isEmpty(workerData.getResumeAreaCodeStr())) {
            showToast("请选择居住地");
        } else if (TextUtils.isEmpty(mIntroduce.getText().toString())) {
            showToast("请填写团队介绍");
        } else {
            // Fields are copied only after every check passes. The role is stored as its
            // WorkerRole type in text form, which initData reads back with Integer.parseInt.
            workerData.setWorkerName(mName.getText().toString());
            workerData.setWorkerPhone(mPhone.getText().toString());
            workerData.setWorkerRole(String.valueOf(getSelectedRoleType()));
            // Team size is sent as the typed text, which parsed above to a number greater than
            // zero.
            workerData.setWorkerNumber(mTeamNum.getText().toString());
            workerData.setBrief(mIntroduce.getText().toString());
            return true;
        }
        return false;
    }

}
