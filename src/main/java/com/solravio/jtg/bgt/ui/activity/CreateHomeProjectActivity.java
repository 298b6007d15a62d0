/*
 * Collects a new project from the user and submits it to the server. The name comes from a text
 * field, the region and areaCode from an address picker, and the street address with its
 * coordinates from SelectPositionActivity's result. The creator role comes from a dictionary list
 * loaded from the server. These values live in shared fields: picker callbacks and
 * onActivityResult fill them, validateInput checks them, and submitProject reads them, so
 * submission must follow a passing validation. After the server accepts the project, a dialog
 * whose buttons cannot be skipped decides the boolean sent back to the caller through
 * finishWithResult.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.HomeProjectBean;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.ApplyDockingDialog;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog.AddressPickerBuilder;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog.OnAddressPickListener;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.List;

public class CreateHomeProjectActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    EditText mProjectName;
    @BindView(R.id.region)
    TextView mRegion;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.role)
    TextView mRole;

    /**
     * Passed to SelectPositionActivity and matched in onActivityResult to recognise its reply.
     */
    private static final int REQUEST_ADDRESS = 100;

    private AddressPickerBuilder addressPicker;
    /**
     * The province and district names are handed to SelectPositionActivity; cityName is stored but
     * not read elsewhere in this class.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String areaCode;
    /**
     * Both stay 0 until an address result arrives; validateInput treats 0/0 as "no address
     * picked".
     */
    private double lat;
    private double lng;

    private OptionsPickerView<DictTypeResponse.DataBean> rolePicker;
    private List<DictTypeResponse.DataBean> roleList;
    /**
     * -1 means no role is chosen yet; onRoleSelected sets it to an index into roleList.
     */
    private int selectedRoleIndex = -1;

    /**
     * Must follow a passing validateInput, because roleList.get(selectedRoleIndex) throws while
     * the index is still -1.
     */
    private void submitProject() {
        showLoading();
        HomeProjectBean projectBean = new HomeProjectBean();
        projectBean.setName(StringUtils.getText(mProjectName));
        projectBean.setAreaCodeStr(StringUtils.getText(mRegion));
        projectBean.setAreaCode(areaCode);

        projectBean.setLat(lat);
        projectBean.setLng(lng);

        // The server gets the role's value here and its displayed text in createRoleStr.
        projectBean.setCreateRole(roleList.get(selectedRoleIndex).getValue());
        projectBean.setAddress(StringUtils.getText(mAddress));
        projectBean.setCreateRoleStr(StringUtils.getText(mRole));

        // The subscription is handed to addDisposable; loading is turned off in onError or
        // onComplete, whichever ends the stream.
        ApiRequests
                .updateHomeProject(projectBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 is success; any other code shows the server's message and leaves
                        // the form open for another try.
                        if (baseResponse.getCode() == 0) {
                            // Event(1) is posted on every successful create, while Event(5) is
                            // posted only when the apply button is pressed.
                            EventBusHelper.post(new Event(1));
                            showToast("\u9879\u76ee\u521b\u5efa\u6210\u529f");
                            ApplyDockingDialog dialog = new ApplyDockingDialog(mContext);
                            dialog.setApplyClickListener(v -> {
                                dialog.dismiss();
                                EventBusHelper.post(new Event(5));
                                finishWithResult(true);
                            });
                            dialog.setCancelClickListener(v -> {
                                dialog.dismiss();
                                finishWithResult(false);
                            });
                            // Not cancelable, so the dialog closes only through one of its two
                            // buttons, and each of them finishes the screen.
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only hides the loading indicator; no message is shown and the
                        // form stays as filled.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Checks run in field order and stop at the first failure with a toast. Region needs both the
     * text and areaCode. The address needs text and coordinates that are not both zero, so text
     * with lat 0 and lng 0 still fails. The role needs text and an index other than -1.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(StringUtils.getText(mProjectName))) {
            showToast("\u8bf7\u586b\u5199\u88c5\u4fee\u70b9\u540d\u79f0");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(mRegion)) || TextUtils.isEmpty(areaCode)) {
            showToast("\u8bf7\u9009\u62e9\u6240\u5c5e\u5730\u533a");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(mAddress)) || (lat == 0 && lng == 0)) {
            showToast("\u8bf7\u9009\u62e9\u9879\u76ee\u5730\u5740");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(mRole)) || selectedRoleIndex == -1) {
            showToast("\u8bf7\u9009\u62e9\u521b\u5efa\u4eba\u89d2\u8272");
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_home_project;
    }

    @Override
    protected void initData() {
        // Preloads roles with needShow false, so no loading indicator appears and the picker does
        // not open on its own.
        loadRoles(false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("\u521b\u5efa\u5bb6\u88c5\u9879\u76ee");

        initAddressPicker();
        initRolePicker();
    }

    private void initAddressPicker() {
        addressPicker = new AddressPickerBuilder(this).setListener(new OnAddressPickListener() {
            @Override
            public void onResult(List<AddressResponse.DataBean> dataList) {
                // Entries are read by index as province, city and district. areaCode comes from
                // the deepest level picked; with fewer levels, the deeper names keep whatever
                // they held before.
                if (!dataList.isEmpty()) {
                    // For example, a picked list of two entries sets provinceName and then
                    // cityName, and areaCode ends as the second entry's code.
                    int level = dataList.size();
                    AddressResponse.DataBean data = dataList.get(0);
                    if (data != null) {
                        provinceName = data.getName();
                        areaCode = data.getCode();
                    }
                    data = level > 1 ? dataList.get(1) : null;
                    if (data != null) {
                        cityName = data.getName();
                        areaCode = data.getCode();
                    }
                    data = level > 2 ? dataList.get(2) : null;
                    if (data != null) {
                        districtName = data.getName();
                        areaCode = data.getCode();
                    }
                    // The region label is built by the picker's joinAddressText rather than from
                    // the three name fields.
                    mRegion.setText(addressPicker.joinAddressText(null));
                }
            }
        });
    }

    private void initRolePicker() {
        // A single-level options picker: onRoleSelected receives the chosen row, starting at row
        // 0, and the list is supplied later by loadRoles.
        rolePicker = new OptionsPickerBuilder(mContext, this::onRoleSelected)
                .setSubmitText("\u786e\u5b9a")
                .setCancelText("\u53d6\u6d88")
                .setTitleText("\u9009\u62e9\u89d2\u8272")
                .setSubCalSize(18)
                .setTitleColor(androidx.core.content.ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(androidx.core.content.ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(androidx.core.content.ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .setBgColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(20)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Only options1 is used because the picker is given one level of data; it indexes the roleList
     * that setPicker received.
     */
    private void onRoleSelected(int options1, int options2, int options3, View v) {
        selectedRoleIndex = options1;
        DictTypeResponse.DataBean dataBean = roleList.get(options1);
        String result = dataBean.getPickerViewText();
        mRole.setText(result);
    }

    /**
     * With needShow true, a loading indicator is shown and the picker opens once a non-empty list
     * arrives. With false, the list is only loaded.
     */
    private void loadRoles(boolean needShow) {
        if (needShow) {
            showLoading();
        }
        ApiRequests.getDictType("home_project_create_role")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DictTypeResponse dictTypeResponse) {
                        if (dictTypeResponse.getCode() == 0) {
                            // roleList is replaced even when the server returns an empty list, so
                            // the next tap on role_choose tries to load again.
                            roleList = dictTypeResponse.getData();
                            if (ListUtil.isNotEmpty(roleList)) {
                                rolePicker.setPicker(roleList);
                            }
                            if (needShow && ListUtil.isNotEmpty(roleList)) {
                                rolePicker.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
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
        if (RESULT_OK == resultCode) {
            // Missing coordinate extras fall back to 0, which validateInput later rejects as an
            // unpicked address.
            if (REQUEST_ADDRESS == requestCode && data != null) {
                String address = data.getStringExtra("address");
                lat = data.getDoubleExtra("addressLat", 0);
                lng = data.getDoubleExtra("addressLng", 0);
                mAddress.setText(address);
            }
        }
    }

    @OnClick({R.id.back, R.id.region_choose, R.id.addr_choose, R.id.role_choose, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.region_choose:
                addressPicker.show();
                break;
            case R.id.addr_choose:
                // Both names are still null if no region has been picked yet.
                SelectPositionActivity.start(this, provinceName, districtName, REQUEST_ADDRESS);
                break;
            case R.id.role_choose:
                // Opens the picker at once when roles are loaded; otherwise it loads them and
                // opens the picker when they arrive.
                if (ListUtil.isNotEmpty(roleList)) {
                    rolePicker.show();
                } else {
                    loadRoles(true);
                }
                break;
            case R.id.confirm:
                if (validateInput()) {
                    submitProject();
                }
                break;
            default:
        }
    }

    /**
     * The result code is always RESULT_OK; needFinish records which dialog button was pressed,
     * true for apply and false for cancel.
     */
    private void finishWithResult(boolean needFinish) {
        Intent data = new Intent();
        data.putExtra("needFinish", needFinish);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Started for a result, so the caller can read the needFinish extra from the returned Intent.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CreateHomeProjectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
