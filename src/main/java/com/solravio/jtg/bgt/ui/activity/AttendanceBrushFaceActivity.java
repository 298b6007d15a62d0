/*
 * Runs a front-camera face scan that, once the base class hands over a captured face as Base64,
 * saves it as an image file and passes it, with the project id and the spot's latitude and
 * longitude, to the presenter for upload and attendance submission. The presenter answers through
 * the view callbacks: a result dialog, a sign-out prompt when the worker is still active on
 * another project, a list of gates to open, or a message. Most outcomes end in restartPage. It
 * either waits 2000 ms or acts at once, then backs out of this page and starts it again with the
 * same intent, so the next person gets a fresh scan. The handler and restartRunnable fields are
 * shared by restartPage and onDestroy, so a pending restart can be cancelled.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.AttendMachineBean;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.AttendanceCheckingResponse;
import com.solravio.jtg.bgt.entity.TurnstileListResponse;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.ui.dialog.AttendanceBrushDialogs;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.OpenDoorDialog;
import com.solravio.jtg.bgt.ui.structure.AttendMachinePresenter;
import com.solravio.jtg.bgt.ui.structure.AttendanceContract;
import com.solravio.jtg.bgt.ui.widget.SoundImageView;

import java.io.File;
import java.util.List;

/**
 * 描述：考勤-闸机刷脸
 */
public class AttendanceBrushFaceActivity extends AbstractFaceScanActivity implements AttendanceContract.AttendanceView {

    private static final String TAG = "AttendanceBrushFaceActi";
    /**
     * Set from the "isNeedOpenDoor" extra in initViews; in the code here it only chooses the page
     * title.
     */
    private boolean openDoorMode;
    private String lastFaceData = "";
    private AttendMachinePresenter presenter;
    private OpenDoorDialog gateDialog;
    private String projectId;
    private AttendSpotListResponse spotResponse; /*当前项目信息*/
    private AttendMachineBean attendMachine; /*提交的考勤信息*/
    private Runnable restartRunnable; /*考勤结果显示一段时间后重启本页*/
    /**
     * A new Handler is created on each timed restart, and onDestroy removes the last posted
     * runnable from it.
     */
    private Handler handler;
    private SoundImageView soundView; /*声音*/


    @Override
    protected boolean useFrontCameraByDefault() {
        // initViews also reads this to hide the flash button, so with true here that button is
        // always gone.
        return true;
    }

    @Override
    protected boolean useBackMode() {
        return false;
    }

    /**
     * 启动页面
     *
     * @param context      上下文
     * @param projectId    项目id
     * @param projectName  项目名称
     * @param dataBean     项目信息
     * @param brushIsOpend 真则是单纯的开门页面，否则是考勤的
     */
    public static void launch(@NonNull Context context, String projectId, String projectName, AttendSpotListResponse dataBean, boolean brushIsOpend) {
        // The intent is wrapped in a runnable so the page starts only after the camera permission
        // is granted. The extra keys must match the ones initViews reads back.
        Runnable runnable = () -> {
            Intent intent = new Intent(context, AttendanceBrushFaceActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("projectName", projectName);
            intent.putExtra("dataBean", dataBean);
            intent.putExtra("isNeedOpenDoor", brushIsOpend);
            context.startActivity(intent);
        };
        PermissionHelper.requestPermissions(context, new PermissionRequestHelper("为了帮助您实现刷脸验证身份功能，需要授予相机权限"),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial nothing opens; only a log line is written.
                        Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                        // The page opens only when every requested permission is granted, and here
                        // that is just CAMERA.
                        if (all) {
                            runnable.run();
                        }
                    }
                }, Manifest.permission.CAMERA);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // spotResponse must not be null: getSpotName is called on it a few lines below, and getLat
        // and getLng are called on it in onFaceCaptured.
        projectId = getIntent().getStringExtra("projectId");
        spotResponse = (AttendSpotListResponse) getIntent().getSerializableExtra("dataBean");
        presenter = new AttendMachinePresenter(this);

        // Inflating with mRootLayout as parent attaches the layout to it, so the returned view is
        // mRootLayout and the lookups below search the whole page.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_attendance_brush_face, ((ViewGroup) mRootLayout));
        ((TextView) view.findViewById(R.id.bottom_tip)).setText(this.getString(R.string.face_compare_tip, "考勤机"));
        ((TextView) view.findViewById(R.id.tv_attendance_point)).setText(this.getString(R.string.attendance_point, spotResponse.getSpotName()));

        /*查看是否需要打开门*/
        this.openDoorMode = getIntent().getBooleanExtra("isNeedOpenDoor", false);
        ((TextView) view.findViewById(R.id.title)).setText(openDoorMode ? "刷脸开门" : "刷脸考勤");
        ((TextView) view.findViewById(R.id.tv_project_name)).setText(this.getString(R.string.project_name, getIntent().getStringExtra("projectName")));

        /*声音控件设置自定义图标*/
        soundView = view.findViewById(R.id.detect_sound);
        // The mute icon and the normal icon are swapped by setSoundEnable in applySoundState.
        soundView.setMuteImgRes(R.mipmap.icon_jy_normal);
        soundView.setNormalImgRes(R.mipmap.icon_sy_normal);
        soundView.setOnClickListener(this::onViewClicked);

        /*添加监听*/
        view.findViewById(R.id.back).setOnClickListener(v -> finish());
        view.findViewById(R.id.change_camera).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.detect_sound).setOnClickListener(this::onViewClicked);
        // Both this line and the visibility line before it read useFrontCameraByDefault, so camera
        // choice and flash visibility stay in step.
        view.findViewById(R.id.light).setVisibility(useFrontCameraByDefault() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.light).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void applySoundState(boolean enable) {
        super.applySoundState(enable);
        // soundView stays null until initViews has inflated the layout, so a sound change before
        // then skips the icon update.
        if (soundView != null) {
            soundView.setSoundEnable(enable);
        }
    }


    @Override
    public void showAttendanceChecking(AttendanceCheckingResponse.DataBean data) {
        /*已弹出考勤结果则过一段时间就重置页面*/
        new AttendanceBrushDialogs.AttendanceBrushBuilder(this)
                .bind(data)
                .show();
        if (data.getMessage().equals("签入成功")) {

        }
        // The result dialog stays up while a 2000 ms timer runs, and after that the page restarts
        // through restartNow.
        restartPage(true);
    }

    // 从他项目跳到这个项目来了，这时需要先签退存在的项目，但是不记工，需要自己再补
    @Override
    public void showMachine(AttendMachineBean bean) {
        // 弹出框询问，取消则重置页面，确定则执行签退接口
        DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
        // Cancel restarts the page at once. Because the dialog is not cancelable, the user must
        // press one of the two buttons.
        builder.setCancelText("取消");
        builder.setCancelable(false);
        builder.setCancelClickListener(this::onCancelClicked);
        builder.setContentText("您当前有其他项目正在务工中，需要先签出（但不记工，需要自己再补工），才能在当前项目签入，确定签出吗？");
        builder.setEnsureText("确定");
        // Confirm dismisses the dialog and sends the same bean back through checkAttendance, with
        // attend source type set to 1.
        builder.setEnsureClickListener(v -> onConfirmSignOut(builder, bean, v));
        builder.show();
    }

    // 它先提交到服务器获得结果，再看结果
    @Override
    protected void onFaceCaptured(String b64) {
        // A capture that arrives while the page is finishing or destroyed is dropped, so no upload
        // starts for a page that is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // An empty capture shows a toast and calls onResume again, then returns without creating a
        // file or a bean.
        if (TextUtils.isEmpty(b64)) {
            showToast("人脸检测错误，请重新检测");
            onResume();
            return;
        }

        // The decoded bytes go into the cached head image file. The original Base64 string is also
        // passed on, so the presenter gets both forms.
        byte[] bytes = Base64Utils.decode(b64, Base64.NO_WRAP);
        File file = CacheFileUtils.saveHeadImage(bytes, activity);
        // Each capture builds a fresh bean and replaces the attendMachine field, so earlier
        // submissions are not reused.
        attendMachine = new AttendMachineBean();
        attendMachine.setProjectJid(projectId);
        attendMachine.setLat(spotResponse.getLat());
        attendMachine.setLng(spotResponse.getLng());
        presenter.uploadAvatarAndSubmit(file, b64, attendMachine);
    }

    @Override
    public void showSwipeSuccess() {
        showToast("开门失败，请重试");
    }

    /**
     * 获取到可开的闸机时，只有一个则直接开门，否则选择门号进行开门操作
     *
     * @param result 闸机列表
     */
    @Override
    public void showTurnstiles(List<TurnstileListResponse.ResultBean> result) {
        // With exactly one gate, that gate is opened straight away using its gate number and MAC
        // address. Any other size, including an empty list, goes to the selection dialog.
        if (result.size() == 1) {
            TurnstileListResponse.ResultBean resultBean = result.get(0);
            presenter.onEmptyResult(resultBean.getGateNo(), resultBean.getMacAddress());
        } else {
            showGateDialog(result);
        }
    }

    // 闸机打开，重置页面
    @Override
    public void showEmpty() {
        showToast("开门成功");
        // gateDialog exists only when the selection dialog was used, which needs a list that does
        // not hold exactly one gate, so it may still be null here.
        if (null != gateDialog && gateDialog.isShowing()) {
            gateDialog.dismiss();
        }
        restartPage(true);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
        // A plain message restarts the page at once, with no 2000 ms wait.
        restartPage(false);
    }

    @Override
    public void showCheckFailed() {
        restartPage(true);
    }


    /*当考勤结果显示时间耗尽时，就可以重启本页面了*/
    private void restartNow() {
        // Closes this instance and then starts a new one from the same intent, so all the launch
        // extras carry over. overridePendingTransition(0, 0) turns off the animation, so the swap
        // is not visible.
        onBackPressed();
        AttendanceBrushFaceActivity.this.startActivity(getIntent());
        AttendanceBrushFaceActivity.this.overridePendingTransition(0, 0);
    }

    /*选择了门号，开门*/
    private void onGateSelected(List<TurnstileListResponse.ResultBean> result, OpenDoorDialog d, int p) {
        // p is the position the dialog reports, used as an index into the same list the dialog was
        // given. Loading is shown before the open request starts.
        TurnstileListResponse.ResultBean bean = result.get(p);
        showLoading();
        presenter.onEmptyResult(bean.getGateNo(), bean.getMacAddress());
    }

    private void onCancelClicked(View v) {
        restartPage(false);
    }

    private void onConfirmSignOut(DoubleButtonDialogs.DoubleButtonBuilder builder, AttendMachineBean bean, View v) {
        builder.dismiss();
        bean.setAttendSourceType(1);
        presenter.checkAttendance(bean);
    }


    /*四个考勤结果分支，都需要这样处理*/
    private void restartPage(boolean useTimer) {
        if (useTimer) {
            // Every timed call creates a new runnable and a new Handler. The no-argument Handler
            // binds to the calling thread's Looper. The fields keep only the latest pair, and that
            // pair is what onDestroy removes.
            this.restartRunnable = () -> restartNow();
            handler = new Handler();
            handler.postDelayed(restartRunnable, 2000);
        } else {
            // Same steps as restartNow, run at once instead of after the delay.
            onBackPressed();
            AttendanceBrushFaceActivity.this.startActivity(getIntent());
            AttendanceBrushFaceActivity.this.overridePendingTransition(0, 0);
        }
    }

    private void showGateDialog(List<TurnstileListResponse.ResultBean> result) {
        gateDialog = new OpenDoorDialog(activity);
        gateDialog.setDoors(result);
        gateDialog.setOnDoorClickListener((d, p) -> onGateSelected(result, d, p));
        gateDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending restart stops a destroyed page from starting a new copy of itself
        // 2000 ms later.
        if (null != handler && null != restartRunnable) {
            handler.removeCallbacks(restartRunnable);
        }
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        // Back, sound, flash and camera-switch clicks all come through here.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detect_sound:
                // mMute is inherited state; applySoundState also updates the custom icon.
                this.mMute = !mMute;
                applySoundState(this.mMute);
                break;
            case R.id.light:
                // toggleFlash and switchCamera are inherited from the base scan activity.
                toggleFlash();
                break;
            case R.id.change_camera:
                switchCamera();
                break;
            default:
                break;
        }
    }
}
