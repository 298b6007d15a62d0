/*
 * Lets the user view and edit one worker's payroll bank card: initData loads the saved card
 * number, bank name and opening address into three edit fields, and the confirm button validates
 * them and saves them, returning RESULT_OK to the caller on success. The scan icon runs a chain of
 * steps: a count check on the server, then a runtime permission request, then the SDK camera
 * screen in bank-card mode, then OCR on the captured image, which fills the card number and bank
 * name and reports one use to the server. The workerId and projectId extras set by start are read
 * from the intent at each step that needs them. The three observer-based requests show the loading
 * indicator, hand their Disposable to addDisposable2 and dismiss the indicator in onComplete.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.BankInfoResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FailInfo;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.FileUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class WorkerBankCardEditActivity extends BaseActivity {
    private static final String TAG = "WorkerBankCardEditActiv";

    /**
     * Request code for the camera screen; onActivityResult acts only on a result that carries this
     * code together with RESULT_OK.
     */
    public static final int REQUEST_CAMERA = 1;

    private ImageView backButton;
    private TextView titleView;
    private EditText cardNumberEdit;
    private ImageView eyeView;
    private ImageView scanView;
    private EditText bankNameEdit;
    private EditText bankAddressEdit;
    private ShapeTextView confirmView;

    /**
     * Starts for a result with the caller's requestCode, so the caller sees RESULT_OK only after a
     * successful save. workerId keys both the load and the save, while projectId is sent only when
     * the OCR quota is deducted.
     */
    public static void start(Activity activity, String workerId, String projectId, int requestCode) {
        Intent intent = new Intent(activity, WorkerBankCardEditActivity.class);
        intent.putExtra("workerId", workerId);
        intent.putExtra("projectId", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_bank_card_edit;
    }

    @Override
    protected void initData() {

        showLoading();
        // The worker id from the launching intent selects which card is loaded. The loading
        // indicator is cleared in onComplete, which RxJava does not call after onError.
        ApiRequests.getBankInfo(getIntent().getStringExtra("workerId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<BankInfoResponse>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   addDisposable2(d);
                               }

                               @Override
                               public void onNext(BaseResponse<BankInfoResponse> response) {
                                   BankInfoResponse data = response.getData();
                                   // Fields are filled only when code is 0 and data is present.
                                   // Otherwise the server message goes to showToast and the
                                   // fields stay as laid out.
                                   if (response.getCode() == 0 && data != null) {
                                       cardNumberEdit.setText(data.getPayRollBankCardNumber());
                                       bankNameEdit.setText(data.getPayRollBankName());
                                       bankAddressEdit.setText(data.getBankCardOpenAddress());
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
                           }
                );
    }

    @Override
    protected void initViews() {
        super.initViews();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this::onBackClick);
        titleView = findViewById(R.id.title);
        titleView.setText("银行卡");
        cardNumberEdit = findViewById(R.id.card_num);
        eyeView = findViewById(R.id.eye);
        scanView = findViewById(R.id.scan);
        // The scan icon does not open the camera directly; it first asks the server for the
        // remaining recognition count.
        scanView.setOnClickListener(view -> checkOcrCount());

        bankNameEdit = findViewById(R.id.bank_name);
        bankAddressEdit = findViewById(R.id.bank_addr);
        confirmView = findViewById(R.id.confirm);
        confirmView.setOnClickListener(this::onConfirmClick);

    }

    private void onBackClick(View view) {
        finish();
    }

    // 银行卡拍照识别 {
    private void checkOcrCount() {
        showLoading();
        ApiRequests.getUnreadCount(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response.getCode() == 0) {
                            if (response.getData() > 0) {
                                requestCameraPermission();
                            } else {
                                // Cancel only dismisses the dialog. The charge button dismisses it
                                // and then opens ValuedServiceActivity, and this screen is not
                                // finished, so it is still there when the user comes back.
                                new DoubleButtonDialogs.DoubleButtonBuilder(WorkerBankCardEditActivity.this)
                                        .setTitle("温馨提示")
                                        .setContentText("您还未获取拍照识别次数，请充值。")
                                        .setCancelText("取消")
                                        .setOnClickListener(R.id.tv_cancel, (b, v) -> {
                                            b.dismiss();
                                        })
                                        .setEnsureText("充值")
                                        .setOnClickListener(R.id.tv_ensure, (b, v) -> {
                                            b.dismiss();
                                            ValuedServiceActivity.start(WorkerBankCardEditActivity.this);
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
     * All three permissions are requested together. The camera opens from onPermissionsGranted, and only when
     * all is true.
     */
    private void requestCameraPermission() {
        // The prompt text explains why camera and storage access are needed. onDenied is empty, so
        // a denial leaves the screen unchanged with no message.
        PermissionHelper.requestPermissions(this,
                new PermissionRequestHelper("为了帮助您实现选取照片和拍照功能，需要授予相机、文件读写权限"),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        if (all) openCamera();
                    }
                },
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        );
    }

    // Repeated fast clicks are filtered out by the SingleClick aspect
    @SingleClick
    private void openCamera() {
        // A failure the application has recorded under the key OCRInit blocks scanning: the dialog
        // shows its info text and returns before the camera is started.
        FailInfo info = MyApplication.getInstance().findFailInfo("OCRInit");
        if (info != null) {
            new AlertDialog.Builder(WorkerBankCardEditActivity.this)
                    .setMessage("银行卡鉴权失败，请稍后重试\n" + info.info)
                    .show();
            return;
        }
        // The camera screen is told to write the photo to FileUtil's bank-card file and to use the
        // bank-card content type, and onActivityResult reads that same file back.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getBankCardFile(this).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_BANK_CARD);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or any other request code, falls through with no change to the
        // fields.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            // The path is rebuilt with the same FileUtil helper that openCamera used, not read
            // from the result intent, so both calls must resolve to the same file.
            String filePath = FileUtil.getBankCardFile(getApplicationContext()).getAbsolutePath();
            // The content type echoed back by the camera screen must still be the bank-card type;
            // any other type means the image is ignored.
            if (CameraActivity.CONTENT_TYPE_BANK_CARD.equals(contentType)) {
                BankCardParams param = new BankCardParams();
                param.setImageFile(new File(filePath));
                // On success the recognised number and bank name overwrite the two fields, while
                // the opening address is left for the user to type.
                OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                    @Override
                    public void onResult(BankCardResult bankCardResult) {
                        Log.d(TAG, "onResult() called with: bankCardResult = [" + new Gson().toJson(bankCardResult) + "]");
                        cardNumberEdit.setText(bankCardResult.getBankCardNumber());
                        bankNameEdit.setText(bankCardResult.getBankName());
                        // Usage is reported only after a successful recognition; the onError path
                        // never calls deductPhotoQuota.
                        reportOcrUsage();
                    }

                    @Override
                    public void onError(OCRError ocrError) {
                        // The null check means a null error still produces a toast instead of
                        // throwing.
                        showToast(ocrError == null ? "ocrError==null" : ocrError.getMessage());
                    }
                });
            }
        }
    }

    /**
     * The call is subscribed with no observer, so its result is ignored, its Disposable is not
     * kept, and no loading indicator is shown. It sends the projectId extra, unlike the other
     * requests here, which send workerId.
     */
    private void reportOcrUsage() {
        ApiRequests.deductPhotoQuota(getIntent().getStringExtra("projectId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe();
    }
    // } 银行卡拍照识别


    private void onConfirmClick(View view) {
        // Nothing is sent unless all three fields pass validation.
        if (validateInputs()) submitBankInfo();
    }

    /**
     * Fields are checked in screen order and the method stops at the first empty one, so only one
     * toast appears. For example, if both the card number and the bank name are blank, only
     * 请填写银行卡号 is shown.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(StringUtils.getText(cardNumberEdit))) {
            showToast("请填写银行卡号");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(bankNameEdit))) {
            showToast("请填写开户银行");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getText(bankAddressEdit))) {
            showToast("请填写银行卡开户地");
            return false;
        }
        return true;
    }

    private void submitBankInfo() {
        showLoading();
        // BankInfoResponse doubles as the request body, the same type initData reads from.
        BankInfoResponse request = new BankInfoResponse();
        // Only the card number goes through StringUtils.removeWhitespace; the bank name and
        // address are sent exactly as getText returns them.
        request.setPayRollBankCardNumber(StringUtils.removeWhitespace(StringUtils.getText(cardNumberEdit)));
        request.setPayRollBankName(StringUtils.getText(bankNameEdit));
        request.setBankCardOpenAddress(StringUtils.getText(bankAddressEdit));
        // workerId goes into projectWorkerJid, which ties the save to the same worker initData
        // loaded.
        request.setProjectWorkerJid(getIntent().getStringExtra("workerId"));
        ApiRequests.saveBankInfo(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown whatever the code. Only code 0 sets
                        // RESULT_OK and closes the screen, so after a failure the user keeps the
                        // values already entered.
                        showToast(response.getMsg());
                        if (response.getCode() == 0) {
                            setResult(Activity.RESULT_OK);
                            finish();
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
