/*
 * Starts a camera-permission-gated face scan, sends the captured face image to the server for
 * comparison with a worker, and routes to a follow-up screen on success. startWithPermission
 * launches the activity only when the camera grant is complete, copying the caller's extras.
 * initViews reads those extras into the sound view, the tip text and workerId. onFaceCaptured
 * passes the image to compareFace, which calls ApiRequests.compareFace. The "from" extra decides
 * the camera, the tip text and the success route ("manager", "notice" or "worker"). A failed
 * comparison opens a dialog that either closes the screen or scans again.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.FaceCompareResponse;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.SoundImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FaceCompareActivity extends AbstractFaceScanActivity {
    private static final String TAG = "FaceCompareActivity";
    private String workerId;
    private SoundImageView soundView;

    /**
     * Requests CAMERA only; the result arrives through the callback, so the method returns before
     * any activity is started.
     */
    public static void startWithPermission(Context mContext, String worker_id, String from, Intent intent) {
        PermissionHelper.requestPermissions(mContext, new PermissionRequestHelper("为了帮助您实现刷脸验证身份功能，需要授予相机权限"), new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A denial is only logged: nothing is started and the user gets no message,
                // whether or not "never ask again" was chosen.
                Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
            }

            @Override
            public void onPermissionsGranted(List<String> grantedPermission, boolean all) {
                // A grant is handed on here; the launch runs only when all were granted.
                if (all) {
                    Intent intents = new Intent(mContext, FaceCompareActivity.class);
                    // The caller's extras are copied first, so the worker_id and from values
                    // written next replace any keys of the same name in that intent.
                    intents.putExtras(intent);
                    intents.putExtra("worker_id", worker_id);
                    intents.putExtra("from", from);
                    mContext.startActivity(intents);
                }
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    protected void applySoundState(boolean enable) {
        super.applySoundState(enable);
        if (soundView != null) {
            soundView.setSoundEnable(enable);
        }
    }

    /**
     * 提交采集到的人脸进行比对
     *
     * @param workerId  工人ID
     * @param faceImage 采集到的人脸数据
     */
    private void compareFace(String workerId, String faceImage) {
        // The loading indicator is dismissed in onComplete below, which RxJava calls only after a
        // normal finish, never after onError.
        showLoading();
        ApiRequests.compareFace(workerId, faceImage)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<FaceCompareResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(FaceCompareResponse faceCompareResponse) {
                        // data and failmsg are declared outside the if so that a failure message
                        // from an unsuccessful DataBean can reach the dialog; a null response or
                        // null data leaves failmsg null and the dialog shows "人脸比对失败" instead.
                        FaceCompareResponse.DataBean data = null;
                        String failmsg = null;
                        if (faceCompareResponse != null && (data = faceCompareResponse.getData()) != null) {
                            failmsg = data.getFailmsg();
                            if (data.isSuccess()) {
                                showToast("人脸比对成功");
                                // Routing on success: "manager" opens ManagerChangePhoneActivity,
                                // "notice" opens SignatureActivity, "worker" opens
                                // ChangePhoneActivity with oldPhone and newPhone; any other value
                                // starts nothing but still finishes.
                                if ("manager".equals(getIntent().getStringExtra("from"))) {
                                    startActivity(new Intent(activity, ManagerChangePhoneActivity.class));
                                } else if ("notice".equals(getIntent().getStringExtra("from"))) {
                                    String name = (String) getValue("name", "");
                                    // On an empty name the return skips finish() below, so the
                                    // scan screen stays open with only a toast.
                                    if (TextUtils.isEmpty(name)) {
                                        showToast("姓名为空");
                                        return;
                                    }
                                    SignatureActivity.start(
                                            activity,
                                            getIntent().getStringExtra("projectId"),
                                            getIntent().getStringExtra("projectName"),
                                            name,
                                            getIntent().getStringExtra("sign_title"),
                                            getIntent().getStringExtra("dataId"),
                                            3, 153
                                    );
                                } else if ("worker".equals(getIntent().getStringExtra("from"))) {
                                    ChangePhoneActivity.start(activity, getIntent().getStringExtra("oldPhone"), getIntent().getStringExtra("newPhone"));
                                }
                                // Finishing after the follow-up screen starts takes the scanner
                                // off the back stack; the return keeps the failure dialog from
                                // also being shown.
                                finish();
                                return;
                            }
                        }
                        // The dialog cannot be dismissed by back or an outside touch, so only "取消"
                        // (close the screen) or "重新扫描" (scan again) leaves it.
                        DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                                .setTitle("提醒")
                                .setContentText(TextUtils.isEmpty(failmsg) ? "人脸比对失败" : failmsg)
                                .setCancelText("取消")
                                .setEnsureText("重新扫描")
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false);
                        builder.setCancelClickListener(view -> onCancel(builder, view));
                        builder.setEnsureClickListener(view -> onRetry(builder, view));
                        builder.show();
                    }

                    private void onCancel(DoubleButtonDialogs.DoubleButtonBuilder doubleButtonBuilder, View view) {
                        doubleButtonBuilder.dismiss();
                        finish();
                    }

                    private void onRetry(DoubleButtonDialogs.DoubleButtonBuilder doubleButtonBuilder, View view) {
                        doubleButtonBuilder.dismiss();
                        // Calls onResume() directly, the same step onFaceCaptured takes after an
                        // empty image, instead of waiting for a lifecycle change.
                        onResume();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, so this path does not
                        // reach dismissLoading().
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected boolean useFrontCameraByDefault() {
        // Front camera for "manager" and "notice"; "worker", any other value and a missing extra
        // give false. TextUtils.equals tolerates the null extra.
        return TextUtils.equals("manager", getIntent().getStringExtra("from")) || TextUtils.equals("notice", getIntent().getStringExtra("from"));
    }

    @Override
    protected void onFaceCaptured(String faceImage) {
        // A capture that arrives while the activity is closing is dropped, so no request or dialog
        // is started for a window that is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(faceImage)) {
            showToast("人脸检测错误，请重新检测");
            onResume();
            return;
        }
        // workerId was set in initViews and is null if the launch intent had no worker_id extra.
        compareFace(workerId, faceImage);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflated into mRootLayout after super.initViews() has run.
        View root = LayoutInflater.from(this).inflate(R.layout.face_compare_layout, (ViewGroup) mRootLayout);
        // soundView is assigned here; applySoundState relies on it from this point on.
        soundView = root.findViewById(R.id.detect_sound);
        soundView.setMuteImgRes(R.mipmap.a008_jy_normal);
        soundView.setNormalImgRes(R.mipmap.a008_sy_normal);
        soundView.setOnClickListener(this::onViewClicked);
        // For an unrecognised "from" the tip stays null and the TextView shows empty text. For
        // "notice" the sign_title extra fills the string's placeholder.
        String tipText = null;
        if (TextUtils.equals("manager", getIntent().getStringExtra("from"))) {
            tipText = getString(R.string.face_compare_tip, "更换管理员手机号");
        } else if (TextUtils.equals("worker", getIntent().getStringExtra("from"))) {
            tipText = getString(R.string.face_compare_tip, "更换工人手机号");
        } else if (TextUtils.equals("notice", getIntent().getStringExtra("from"))) {
            tipText = getString(R.string.face_compare_tip, getIntent().getStringExtra("sign_title"));
        }
        TextView textView = root.findViewById(R.id.tv_type);
        textView.setText(tipText);
        root.findViewById(R.id.sign_area).setOnClickListener(this::onViewClicked);
        root.findViewById(R.id.back).setOnClickListener(this::onViewClicked);
        root.findViewById(R.id.change_camera).setOnClickListener(this::onViewClicked);
        workerId = getIntent().getStringExtra("worker_id");
    }


    /**
     * Shared click handler for the four views wired in initViews; sign_area has no case here, so
     * its clicks do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.detect_sound:
                // mMute is flipped first so applySoundState receives the new value.
                mMute = !mMute;
                applySoundState(mMute);
                break;
            case R.id.change_camera:
                switchCamera();
                break;
        }
    }
}
