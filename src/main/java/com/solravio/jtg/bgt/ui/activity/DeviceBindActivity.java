/*
 * Lets the user bind a new face-recognition device to a project or edit an existing binding,
 * depending on whether the launching intent carries a device_info record. The chosen brand,
 * direction and auth code are kept as codes in fields apart from their on-screen labels. Pickers,
 * dialogs and the auth-code screen's result fill those fields. On submit, validateInput checks
 * them together with the text inputs, and one BindEquipmentBean goes to either bindDevice or
 * modifyDevice. Brands are fetched on the first brand click and then cached with their dialog. The
 * verify-code row is shown or hidden from needsVerifyCode each time the brand changes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DirectionType;
import com.solravio.jtg.bgt.entity.AttendanceEquipmentResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BindEquipmentBean;
import com.solravio.jtg.bgt.entity.DeviceBrandResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SingleChoice;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindActivity extends BaseActivity {

  @BindView(R.id.project_name)
  ProjectTextView mProjectName;
  @BindView(R.id.serial_number)
  EditText mSerialNumber;
  @BindView(R.id.brand_select)
  TextView mBrandSelect;
  @BindView(R.id.direction_select)
  TextView mDirectionSelect;
  @BindView(R.id.device_name)
  EditText mDeviceName;
  @BindView(R.id.remark)
  EditText mRemark;
  @BindView(R.id.letter_num)
  TextView mLetterNum;
  @BindView(R.id.submit)
  TextView mSubmit;
  @BindView(R.id.device_verify_code)
  EditText mVerifyCode;
  @BindView(R.id.verify_code_container)
  LinearLayout mVerifyCodeContainer;

  @BindView(R.id.device_auth_select)
  TextView mDeviceAuthSelect;
  @BindView(R.id.title)
  TextView mTitle;
  /**
   * These hold the selected values, separate from the labels shown: brandId and direction are
   * codes set by the pickers or copied from an edited record, and authCode comes from the
   * auth-code screen. validateInput checks these fields, not the label text.
   */
  private String brandId;
  private String direction;
  private String authCode;

  /**
   * Filled on the first successful brand load. The only shown call to loadBrands passes true, so
   * the list is set together with building brandDialog, and a non-empty list means the dialog
   * exists and can be reopened without another request.
   */
  private List<DeviceBrandResponse.DataBean> brandList;
  private SingleChoice.SingleChoiceDialog brandDialog;
  /**
   * Null selects the new-binding mode. A record passed in the launching intent selects the edit
   * mode, which also makes needsVerifyCode false.
   */
  private AttendanceEquipmentResponse.DataBean.RecordsBean deviceInfo;

  /**
   * Request code used to open the auth-code picker, and matched again in onActivityResult.
   */
  private static final int REQUEST_CODE_AUTH = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_device_bind;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initViews() {
    super.initViews();
    // The extra is read once here; every later mode check compares deviceInfo to null.
    deviceInfo = (AttendanceEquipmentResponse.DataBean.RecordsBean) getIntent().getSerializableExtra("device_info");
    if (deviceInfo == null) {
      mTitle.setText("人脸机绑定");
      mSubmit.setText("绑定");
      mSerialNumber.setEnabled(true);
      mDeviceAuthSelect.setEnabled(true);
    } else {
      mTitle.setText("修改设备绑定信息");
      mSubmit.setText("保存");
      mSerialNumber.setEnabled(false);
      mBrandSelect.setEnabled(false);
      authCode = deviceInfo.getAtdmacCode();
      mDeviceAuthSelect.setText(authCode);
      mDeviceAuthSelect.setEnabled(false);
      mSerialNumber.setText(deviceInfo.getDeviceKey());
      mBrandSelect.setText(deviceInfo.getBrandName());
      mRemark.setText(deviceInfo.getNote());
      // The count is set by hand because the remark text is filled before the watcher below is
      // attached, so the watcher never sees it. A null or empty note shows 0/20.
      String note = deviceInfo.getNote();
      int length = TextUtils.isEmpty(note) ? 0 : note.length();
      mLetterNum.setText(String.valueOf(length) + "/20");
      brandId = deviceInfo.getBrandId();
      direction = deviceInfo.getDirection();
      // The label is derived from the stored direction code, while the code itself stays in
      // direction for submission.
      mDirectionSelect.setText(DirectionType.getTextByCode(deviceInfo.getDirection()));
      mDeviceName.setText(deviceInfo.getDeviceName());
    }
    // Evaluated here and again after each brand pick. In edit mode the row is always hidden.
    mVerifyCodeContainer.setVisibility(needsVerifyCode() ? View.VISIBLE : View.GONE);
    mProjectName.setText(getIntent().getStringExtra("project_name"));
    mRemark.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Shows the live character count; for example, typing 7 characters gives 7/20.
        mLetterNum.setText(s.length() + "/20");
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK reply from the auth-code screen that carries data replaces authCode. A
    // cancelled pick keeps the previous code and label.
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_AUTH && data != null) {
      authCode = data.getStringExtra("code");
      mDeviceAuthSelect.setText(authCode);
    }
  }

  @OnClick({R.id.back, R.id.brand_select, R.id.direction_select, R.id.submit, R.id.device_auth_select})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.brand_select:
        // The first click fetches brands and opens the dialog once they arrive. Later clicks
        // reopen the cached dialog with its last selection.
        if (ListUtil.isNotEmpty(brandList)) {
          brandDialog.show();
        } else {
          loadBrands(true);
        }
        break;
      case R.id.direction_select:
        // Rebuilt on every click so the checked item matches the current direction code. While no
        // direction is set, no item is checked.
        List<SingleChoice.ChoiceItem> choiceItems = new ArrayList<>();
        choiceItems.add(new SingleChoice.ChoiceItem("通用", DirectionType.UNIVERSAL.code.equals(direction)));
        choiceItems.add(new SingleChoice.ChoiceItem("进", DirectionType.IN.code.equals(direction)));
        choiceItems.add(new SingleChoice.ChoiceItem("出", DirectionType.OUT.code.equals(direction)));
        SingleChoice.SingleChoiceDialog dialog = new SingleChoice.SingleChoiceDialog(this)
                .setItems(choiceItems);
        // Replaces the dialog's confirm action so the pick is stored before the dialog closes.
        dialog.getRightView().setOnClickListener(view1 -> onDirectionPicked(dialog, view1));
        dialog.show();
        break;
      case R.id.submit:
        if (validateInput()) {
          BindEquipmentBean bindEquipmentBean = new BindEquipmentBean();
          bindEquipmentBean.setAtdmacCode(authCode);
          bindEquipmentBean.setBrandId(brandId);
          bindEquipmentBean.setBrandName(mBrandSelect.getText().toString());
          bindEquipmentBean.setDeviceKey(mSerialNumber.getText().toString());
          bindEquipmentBean.setDeviceName(mDeviceName.getText().toString());
          bindEquipmentBean.setDirection(direction);
          // The device code is null unless a verify code is needed and non-blank. For example, in
          // edit mode any typed code is dropped because needsVerifyCode is false.
          bindEquipmentBean.setDeviceCode(TextUtils.isEmpty(mVerifyCode.getText().toString().trim()) || !needsVerifyCode() ? null : mVerifyCode.getText().toString().trim());
          bindEquipmentBean.setNote(mRemark.getText().toString());
          // The project id is taken straight from the launching intent and is not validated.
          bindEquipmentBean.setProjectJid(getIntent().getStringExtra("project_jid"));
          // The same bean goes to the bind endpoint or the update endpoint depending on the mode.
          if (deviceInfo == null) {
            bindDevice(bindEquipmentBean);
          } else {
            modifyDevice(bindEquipmentBean);
          }
        }
        break;
      case R.id.device_auth_select:
        // The chosen code comes back through onActivityResult under REQUEST_CODE_AUTH.
        DeviceAuthCodeActivity.launchForResult(this, 1, 1, REQUEST_CODE_AUTH);
        break;
      default:

    }
  }

  /**
   * Sends the edited record. Code 0 closes the screen with RESULT_OK for the caller. Any other
   * code shows the server message in a one-button dialog and leaves the form open for another try.
   * A null response does nothing, and the loading indicator is dismissed in onComplete.
   */
  private void modifyDevice(BindEquipmentBean params) {
    showLoading();
    ApiRequests.updateEquipment(params)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new Observer<BaseResponse>() {
              @Override
              public void onSubscribe(Disposable d) {
                // Handed to addDisposable so the base activity tracks the subscription.
                addDisposable(d);
              }

              @Override
              public void onNext(BaseResponse r) {
                if (r != null) {
                  if (r.getCode() == 0) {
                    showToast("修改成功");
                    setResult(RESULT_OK);
                    finish();
                  } else {
                    SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity)
                            .setContentTextLegacy(r.getMsg())
                            .setEnsureTextLegacy("我知道了");
                    builder.setEnsureClickListenerLegacy(view -> {
                      builder.dismiss();
                    });
                    builder.show();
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

  private void onDirectionPicked(SingleChoice.SingleChoiceDialog dialog, View view) {
    mDirectionSelect.setText(dialog.getSelectedItem().getText());
    // The code is looked up from the chosen label, so the three labels built in onViewClicked have
    // to match DirectionType's text for a code to be found.
    direction = DirectionType.getCodeByText(dialog.getSelectedItem().getText());
    dialog.dismiss();
  }

  /**
   * Checks run in a fixed order and only the first missing item is toasted. For example, with
   * neither an auth code nor a name, only the auth-code message appears. The verify code is
   * required only when needsVerifyCode holds.
   */
  private boolean validateInput() {
    if (TextUtils.isEmpty(authCode)) {
      showToast("请选择设备授权码");
      return false;
    }
    if (TextUtils.isEmpty(mSerialNumber.getText().toString().trim())) {
      showToast("请填写设备序列号");
      return false;
    }
    if (TextUtils.isEmpty(brandId)) {
      showToast("请选择设备品牌");
      return false;
    }
    if (needsVerifyCode() && TextUtils.isEmpty(mVerifyCode.getText().toString().trim())) {
      showToast("请填写设备验证码");
      return false;
    }
    if (TextUtils.isEmpty(direction)) {
      showToast("请选择设备进出方向");
      return false;
    }
    if (TextUtils.isEmpty(mDeviceName.getText().toString().trim())) {
      showToast("请填写设备名称");
      return false;
    }
    return true;
  }

  // Only a new binding with brand id "3" needs a verification code
  private boolean needsVerifyCode() {
    return deviceInfo == null && "3".equals(brandId);
  }

  /**
   * Same flow as modifyDevice, sent to the bind endpoint and with its own success toast.
   */
  private void bindDevice(BindEquipmentBean param) {
    showLoading();
    ApiRequests.bindEquipment(param)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new Observer<BaseResponse>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onNext(BaseResponse r) {
                if (r != null) {
                  if (r.getCode() == 0) {
                    showToast("绑定成功");
                    setResult(RESULT_OK);
                    finish();
                  } else {
                    SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity)
                            .setContentTextLegacy(r.getMsg())
                            .setEnsureTextLegacy("我知道了");
                    builder.setEnsureClickListenerLegacy(view -> {
                      builder.dismiss();
                    });
                    builder.show();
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
   * Copies the caller's intent so its extras (device_info, project_name, project_jid) reach this
   * screen, then points it here. The result comes back under the given requestCode.
   */
  public static void start(Activity activity, Intent intent, int requestCode) {
    Intent params = new Intent(intent);
    params.setClass(activity, DeviceBindActivity.class);
    activity.startActivityForResult(params, requestCode);
  }

  /**
   * shouldShow decides whether the loading indicator, the dialog and any errors appear; with false
   * the list would only be cached. A non-zero response code leaves brandList unchanged.
   */
  private void loadBrands(boolean shouldShow) {
    if (shouldShow) {
      showLoading();
    }
    ApiRequests.getDeviceBrands()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new Observer<DeviceBrandResponse>() {
              @Override
              public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
              }

              @Override
              public void onNext(DeviceBrandResponse response) {
                if (response != null) {
                  if (response.getCode() == 0) {
                    brandList = response.getData();
                    if (shouldShow) {
                      showBrandDialog(brandList);
                    }
                  } else {
                    if (shouldShow) {
                      showToast(response.getMsg());
                    }
                  }
                }
              }

              @Override
              public void onError(Throwable throwable) {
                if (shouldShow) {
                  showError(throwable);
                }
              }

              @Override
              public void onComplete() {
                dismissLoading();
              }
            });
  }

  /**
   * Builds the choices fresh with the first brand pre-checked, regardless of any earlier brandId.
   * An empty list gives an empty dialog.
   */
  private void showBrandDialog(List<DeviceBrandResponse.DataBean> brands) {
    List<SingleChoice.ChoiceItem> brandChoices = new ArrayList<>(brands.size());
    for (int i = 0; i < brands.size(); i++) {
      brandChoices.add(new SingleChoice.ChoiceItem(brands.get(i).getBrandName(), i == 0));
    }
    brandDialog = new SingleChoice.SingleChoiceDialog(this).setItems(brandChoices);
    brandDialog.getRightView().setOnClickListener(view -> onBrandPicked(brands, view));
    brandDialog.show();
  }

  /**
   * Maps the picked name back to an id using the first brand with that name; if none matches,
   * brandId keeps its old value. The verify-code row is re-evaluated because it depends on the
   * brand.
   */
  private void onBrandPicked(List<DeviceBrandResponse.DataBean> brands, View view) {
    String selectedBrandName = brandDialog.getSelectedItem().getText();
    mBrandSelect.setText(selectedBrandName);
    for (DeviceBrandResponse.DataBean brand : brands) {
      if (selectedBrandName.equals(brand.getBrandName())) {
        brandId = brand.getBrandId();
        break;
      }
    }
    mVerifyCodeContainer.setVisibility(needsVerifyCode() ? View.VISIBLE : View.GONE);
    brandDialog.dismiss();
  }

}
