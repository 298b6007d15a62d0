/*
 * Collects the details needed to bind an LED device to a project and posts them with
 * ApiRequests.pushLedData. The authorization code comes back from DeviceAuthCodeActivity through
 * onActivityResult. The brand is picked from a list fetched from ApiRequests.listDeviceBrands and
 * cached, and the maximum character count is picked from two fixed choices. Bind runs
 * validateInput first and submits only when every field is set. On success the activity returns
 * RESULT_OK to its caller and finishes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.DeviceBrandResponse;
import com.solravio.jtg.bgt.entity.LedBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SingleChoice;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LEDDeviceBindActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the authorization-code result.
     */
    private static final int REQUEST_CODE_DEVICE_AUTH = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.brand_type)
    TextView mBrandType;
    @BindView(R.id.serial_num)
    EditText mSerialNum;
    @BindView(R.id.mac_addr)
    EditText mMacAddr;
    @BindView(R.id.total_package)
    EditText mTotalPackage;
    @BindView(R.id.max_character)
    TextView mCharacter;
    @BindView(R.id.device_auth_select)
    TextView mDeviceAuthSelect;

    /**
     * Filled only from the "code" extra of the DeviceAuthCodeActivity result. It stays null until
     * then, and validateInput rejects that.
     */
    private String authCode;
    /**
     * Text of the chosen brand item, set by onBrandSelected.
     */
    private String brand;
    /**
     * Null until the first successful brand request. It is kept so later taps reuse brandDialog
     * instead of fetching again.
     */
    private List<DeviceBrandResponse.DataBean> brands;
    /**
     * -1 means no choice yet; 0 and 1 are the positions of the 100-character and 40-character
     * items in the max_character dialog.
     */
    private int characterLimitIndex = -1;
    /**
     * Built by showBrandDialog. loadBrands is only called with true, so brandDialog is set
     * whenever brands holds a loaded list, which onViewClicked relies on before calling show.
     */
    private SingleChoice.SingleChoiceDialog brandDialog;

    /**
     * The caller's Activity receives the result under requestCode. "cropName" pre-fills
     * mTotalPackage, which the user may edit and which is sent as corpName.
     */
    public static void start(Activity context, String projectJid, String projectName, String cropName, int requestCode) {
        Intent intent = new Intent(context, LEDDeviceBindActivity.class);
        intent.putExtra("project_jid", projectJid);
        intent.putExtra("project_name", projectName);
        intent.putExtra("cropName", cropName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_l_e_d_device_bind;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("LED设备绑定");
        mProjectName.setText(getIntent().getStringExtra("project_name"));
        mTotalPackage.setText(getIntent().getStringExtra("cropName"));
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds a LedBean from the auth code, the project extras, the brand and the three text
     * fields. It maps the character choice to a length: index 0 gives len 100, and any other value
     * gives 40, which after validateInput can only be index 1.
     */
    private void submitBind() {
        showLoading();
        LedBean bean = new LedBean();
        bean.atdmacCode = authCode;
        bean.projectJid = getIntent().getStringExtra("project_jid");
        bean.projectName = getIntent().getStringExtra("project_name");
        bean.brand = brand;
        bean.deviceNo = StringUtils.getText(mSerialNum);
        bean.mac = StringUtils.getText(mMacAddr);
        bean.corpName = StringUtils.getText(mTotalPackage);
        bean.len = characterLimitIndex == 0 ? 100 : 40;

        ApiRequests.pushLedData(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only code 0 closes the screen with RESULT_OK. Other codes show the
                        // server message and keep the entered data.
                        if (baseResponse.getCode() == 0) {
                            showToast("绑定成功");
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

    @OnClick({R.id.back, R.id.device_auth_select, R.id.brand_type, R.id.max_character, R.id.bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.device_auth_select:
                DeviceAuthCodeActivity.launchForResult(this, REQUEST_CODE_DEVICE_AUTH, 2, 1);
                break;
            case R.id.brand_type:
                // The first tap fetches brands and opens the dialog once they arrive. Later taps
                // reuse the existing dialog, which keeps the previous selection.
                if (!ListUtil.isNotEmpty(brands)) {
                    loadBrands(true);
                } else {
                    brandDialog.show();
                }
                break;
            case R.id.max_character:
                List<SingleChoice.ChoiceItem> items = new ArrayList<>();
                items.add(new SingleChoice.ChoiceItem("100字（字号为12和16）", false, 0));
                items.add(new SingleChoice.ChoiceItem("40字（字号为24）", false, 1));
                // Pre-checks the current choice. When none has been made, max(-1, 0) is 0, so the
                // 100-character item is pre-checked. A fresh dialog is built on each tap.
                items.get(Math.max(characterLimitIndex, 0)).setChecked(true);
                SingleChoice.SingleChoiceDialog dialog = new SingleChoice.SingleChoiceDialog(this)
                        .setItems(items);
                dialog.getRightView().setOnClickListener((v) -> onCharacterSelected(dialog, v));
                dialog.show();
                break;
            case R.id.bind:
                if (validateInput()) {
                    submitBind();
                }
                break;
            default:
        }
    }

    /**
     * requestDialog controls the user-facing parts: the loading indicator, opening the dialog, and
     * showing server messages and errors. With false, the list would only be cached quietly. A
     * null response is ignored.
     */
    private void loadBrands(boolean requestDialog) {
        if (requestDialog) {
            showLoading();
        }
        ApiRequests.listDeviceBrands()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DeviceBrandResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DeviceBrandResponse brand) {
                        if (brand != null) {
                            if (brand.getCode() == 0) {
                                brands = brand.getData();
                                if (requestDialog) {
                                    showBrandDialog(brands);
                                }
                            } else if (requestDialog) {
                                showToast(brand.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestDialog) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Keeps the dialog open with a prompt when nothing is selected. Otherwise it shows the item
     * text and stores its position; for example, choosing the 40-character item sets
     * characterLimitIndex to 1.
     */
    private void onCharacterSelected(SingleChoice.SingleChoiceDialog dialog, View view) {
        SingleChoice.ChoiceItem item = dialog.getSelectedItem();
        if (item == null) {
            showToast("请设置最大字数");
        } else {
            mCharacter.setText(item.getText());
            characterLimitIndex = item.getPosition();
            dialog.dismiss();
        }
    }

    private void onBrandSelected(View view) {
        SingleChoice.ChoiceItem item = brandDialog.getSelectedItem();
        if (item == null) {
            showToast("请选择设备品牌");
            return;
        }
        brand = item.getText();
        mBrandType.setText(brand);
        brandDialog.dismiss();
    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one with its own toast, so
     * only one problem is reported per tap.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(authCode)) {
            showToast("请选择设备授权码");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(mSerialNum))) {
            showToast("请输入序列号");
            return false;
        }
        if (TextUtils.isEmpty(brand)) {
            showToast("请选择设备品牌");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(mMacAddr))) {
            showToast("请输入mac地址");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(mTotalPackage))) {
            showToast("请输入总包名称");
            return false;
        }
        if (characterLimitIndex == -1) {
            showToast("请设置最大字数");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. A null Intent leaves any earlier
        // auth code in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_DEVICE_AUTH) {
            if (null != data) {
                authCode = data.getStringExtra("code");
                mDeviceAuthSelect.setText(authCode);
            }
        }
    }

    /**
     * Creates one item per brand in the server's order, with the first item pre-checked. The
     * dialog is rebuilt each time this runs and replaces brandDialog.
     */
    private void showBrandDialog(List<DeviceBrandResponse.DataBean> data) {
        List<SingleChoice.ChoiceItem> items = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            items.add(new SingleChoice.ChoiceItem(data.get(i).getBrandName(), i == 0));
        }
        brandDialog = new SingleChoice.SingleChoiceDialog(this).setItems(items);
        brandDialog.getRightView().setOnClickListener((v) -> onBrandSelected(v));
        brandDialog.show();
    }
}
