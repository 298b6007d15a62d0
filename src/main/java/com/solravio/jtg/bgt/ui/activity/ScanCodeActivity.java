/*
 * Runs a second QR scanner screen, built on ZXingView, that only handles inspection codes for one
 * business type and project. The launcher passes the ManagementMode and project id as intent
 * extras once the camera permission is granted. initViews copies the mode into a static field that
 * the request and the launched screens read. Each decoded code pauses detection, is read as JSON
 * or as URL parameters, and its id is looked up on the server; a rejected or failed code resumes
 * detection instead of closing the screen.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.TimeUnit2;
import com.solravio.jtg.bgt.entity.InspectorInfoResponse;
import com.solravio.jtg.bgt.entity.ScanQRCodeBean;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = "ScanCodeActivity";

    /**
     * Filled in by ScanCodeActivity_ViewBinding.
     */
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Static, so it holds the mode of the most recently initialised instance; queryInspector and
     * the screens it opens read it.
     */
    private static ManagementMode businessType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        businessType = (ManagementMode) getIntent().getSerializableExtra("business_type");
        mTitle.setText("扫一扫");
        mZXingView.setDelegate(this);
    }

    /**
     * 启动扫描界面 需要先检查是否有相机权限
     *
     * @param context Context
     */
    public static void startScanCodeActivity(ManagementMode mode, final Context context, final String projectId) {
        // The screen opens only when every requested permission is granted; the mode and project
        // id travel as extras.
        PermissionHelper.requestPermissions(context, new PermissionRequestHelper("为了帮助您实现扫码巡检功能，需要授予相机权限"), new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    Intent intent = new Intent(context, ScanCodeActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("business_type", mode);
                    context.startActivity(intent);
                }
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Appends the dark hint when the camera reports low light and cuts it off when light returns;
     * the contains check stops it being added twice. Removal keeps only the text before the hint,
     * so anything after it is dropped too.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        if (isDark) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                mZXingView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                int index = tipText.indexOf("\n环境过暗，请打开闪光灯");
                tipText = tipText.substring(0, index);
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates and pauses detection so no further codes arrive while this one is looked up;
        // each rejection path calls startSpot to resume.
        vibrateOnScan();
        mZXingView.stopSpot();
        try {
            ScanQRCodeBean resultBean = new Gson().fromJson(result, ScanQRCodeBean.class);

            // A JSON code needs page inspection and a non-empty id; anything else toasts and keeps
            // scanning.
            if ("inspection".equals(resultBean.getPage())) {
                if (TextUtils.isEmpty(resultBean.getId())) {
                    showToast("id为空，请重新扫描");
                    mZXingView.startSpot();
                } else {
                    queryInspector(resultBean.getId());
                }
            } else {

                showToast("暂无法处理该二维码");
                mZXingView.startSpot();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();

            // Text that isn't JSON is searched for URL parameters named page and id instead.
            if (TextUtils.equals(StringUtils.getUrlParam(result, "page"), "inspection")) {
                queryInspector(StringUtils.getUrlParam(result, "id"));
            } else {
                showToast("暂无法处理该二维码");
                mZXingView.startSpot();
            }

        } catch (Exception e) {
            // Any other failure is shown as an error, and detection resumes.
            e.printStackTrace();

            showError(e);
            mZXingView.startSpot();
        }
    }

    /**
     * 振动一下
     */
    private void vibrateOnScan() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200L);
    }

    /**
     * Looks up the inspection task for the scanned id under the stored business type. Code 0 opens
     * the record form with the launch intent's project id and closes this screen. Code 1 shows the
     * server message with rescan and cancel choices. Code 2 opens the monthly records, and any
     * other code goes to onError.
     */
    private void queryInspector(String id) {
        showLoading();
        ApiRequests.getInspectorInfo(businessType, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InspectorInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(InspectorInfoResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                InspectorInfoResponse.DataBean data = response.getData();
                                // The frequency label is the frequency followed by its unit text
                                // and "/次".
                                if (data != null) {

                                    //跳转到添加页面
                                    InspectRecordWriteActivity.launch(
                                            businessType,
                                            activity,
                                            getIntent().getStringExtra("projectId"),
                                            data.getJid(),
                                            data.getName(),
                                            String.format("%s/次", data.getFrequency() + TimeUnit2.getUnit(data.getFrequencyType()))
                                    );
                                    onBackPressed();
                                } else {
                                    showToast("暂无法处理该二维码");
                                    mZXingView.startSpot();
                                }
                            } else if (response.getCode() == 1) {
                                final DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
                                builder.setContentText(response.getMsg());
                                builder.setEnsureText("重新扫描");
                                // Rescan only resumes detection, because the camera kept running
                                // after stopSpot.
                                builder.setEnsureClickListener(view -> {
                                    mZXingView.startSpot(); // 重新扫描
                                    builder.dismiss();
                                });
                                builder.setCancelText("取消");
                                builder.setCancelClickListener(view -> {
                                    builder.dismiss();
                                    finish();
                                });
                                builder.show();
                            } else if (response.getCode() == 2) {
                                InspectRecordMonthlyActivity.start(businessType, activity, id);
                                onBackPressed();
                            } else {
                                // Other codes reuse onError, which shows the error and resumes
                                // detection.
                                onError(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        mZXingView.startSpot();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera and detection start each time the screen returns to the foreground and stop
        // in onStop, so scanning restarts after the app has been in the background.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the base activity is destroyed.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.d(TAG, "onScanQRCodeOpenCameraError() called 打开相机出错");
    }
}
