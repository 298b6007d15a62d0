/*
 * Settings and about screen that turns taps on its menu rows into navigation, dialogs or network
 * calls. One click handler dispatches on view id. Logout and account closing ask for confirmation
 * first. Changing the phone number first checks real-name status on the server, and the
 * certification result that comes back through onActivityResult ends the session. The shared
 * exitToLogin path clears user data, opens login and closes every activity in the stack.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.CheckNet;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.jtg.bgt.entity.AuthInfoResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.CertificationData;
import com.solravio.jtg.bgt.helper.ActivityStackManager;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import cn.calririo.BaseDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

/**
 * 设置和关于
 */
public class SettingActivity extends BaseActivity {
    /**
     * Request code passed to CertificationActivity; onActivityResult acts only on this code
     * combined with RESULT_OK.
     */
    private static final int REQUEST_CODE_CERTIFICATION = 1;

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Starts the screen with a plain intent and no extras, so initData needs nothing from the
     * caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Every id listed here must exist in activity_setting, because the binding fails at startup
     * otherwise; ids without a case below fall through to default and do nothing.
     */
    @OnClick({R.id.about_us, R.id.update, R.id.back, R.id.tv_logout, R.id.remove_account, R.id.tv_change_phone,
            R.id.permission_manage, R.id.modify_pwd, R.id.app_info, R.id.authorize_manage, R.id.change_manager,
            R.id.personal_info_list, R.id.tools_panel, R.id.account_deliver})
    public void onViewClicked(View view) {
        // Dispatches by clicked view id; each case either finishes, navigates, or opens a
        // confirmation before a network call.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.permission_manage:
                PermissionManageActivity.start(this);
                break;
            case R.id.update:
                newVersionCheck();
                break;
            case R.id.about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_logout:
                // Logout runs only from the positive button, after the dialog is dismissed; the
                // negative button just closes it.
                new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage("退出当前账号？")
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            logOut();
                        }).show();
                break;
            // Account closing also needs confirmation; only the ensure button calls cancelAccount,
            // and tv_cancel just dismisses the dialog.
            case R.id.remove_account:
                //申请注销
                new DoubleButtonDialogs.DoubleButtonBuilder(this).setTitle("申请注销").setContentText("帐号注销以后数据不可恢复，您确定要申请注销吗？").setCancelText("取消").setEnsureText("确定")
                        .setOnClickListener(R.id.tv_cancel, (dialog, view1) ->
                                dialog.dismiss()).setOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        cancelAccount();
                    }
                }).show();
                break;
            case R.id.tv_change_phone:
                changePhoneNumber();
                break;
            case R.id.modify_pwd:
                ModifyPasswordActivity.start(this);
                break;
            case R.id.authorize_manage:
                AuthorizedAppListActivity.start(this, 153);
                break;
            case R.id.change_manager:
                startActivity(new Intent(activity, HandOverProjectListActivity.class));
                break;
            case R.id.app_info:
                PhoneUtils.openAppInfo(this);
                break;
            case R.id.personal_info_list:
                PersonalInfoListActivity.start(this);
                break;
            case R.id.account_deliver:
                startActivity(new Intent(activity, OriginalAccountCheckActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Calls super first so the base class setup runs before the title text is set.
     */
    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    /**
     * A successful return from certification started by changePhoneNumber forces a fresh login: a
     * toast asks for the new password, then the session ends.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CERTIFICATION) {
            showToast("请使用新密码重新登录");
            exitToLogin();
        }
    }

    /**
     * Order matters: user data is cleared and the login screen is started before every activity in
     * the stack is finished, so no stale screen survives the exit.
     */
    private void exitToLogin() {
        MyApplication.getInstance().clearUserData();
        startActivity(new Intent(activity, LoginActivity.class));
        ActivityStackManager.getInstance().finishAllActivities();
    }

    private void cancelAccount() {
        // Reads the stored user id and falls back to an empty string when none is saved; that
        // value is sent to the close-account request unchanged.
        String userId = (String) getValue("user_uid", "");
        ApiRequests.closeAccount(userId).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Shows the server's message whatever its code, so the user sees both success and
                // refusal text; the screen stays open either way.
                showToast(response.getMsg());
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

    /**
     * Chooses a path from the server's certification status: authenticated users go to face
     * comparison, pending users see a notice, and others are sent to certification.
     */
    private void changePhoneNumber() {
        showLoading();
        ApiRequests.getAuthInfo().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<AuthInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(AuthInfoResponse response) {
                // Only code 0 with non-null data is handled; any other response ends silently, and
                // onComplete still hides the loading indicator.
                if (response != null && response.getCode() == 0) {
                    AuthInfoResponse.DataBean data = response.getData();
                    if (data != null) {
                        if (CertificationStatus.AUTHENTICATED.getKey().equals(data.getStatus())) {
                            FaceCompareActivity.startWithPermission(activity, data.getUserUid(), "manager", new Intent());
                        } else if (CertificationStatus.CERTIFICATION_IN_PROGRESS.getKey().equals(data.getStatus())) {
                            showToast("实名信息审核中");
                        } else {
                            // For users who are not certified, the stored phone number (or an
                            // empty string) and the server-side user id prefill the certification
                            // form, and it is opened for a result under
                            // REQUEST_CODE_CERTIFICATION.
                            String phone = (String) getValue("phone", "");
                            showToast("请先完成实名认证");
                            CertificationData certificationData = new CertificationData();
                            certificationData.workerId = data.getUserUid();
                            certificationData.phone = phone;
                            certificationData.check = true;
                            certificationData.from = "setting";
                            CertificationActivity.start(activity, certificationData, REQUEST_CODE_CERTIFICATION);
                        }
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

    // 500 毫秒内的重复调用会被忽略
    @SingleClick
    private void logOut() {
        showLoading();
        // The second logout request starts only after the work-manager logout emits; the combined
        // result is not read here.
        ApiRequests.logoutWorkManager()
                .flatMap(response -> ApiRequests.logout())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxSchedulers.EmptyObserver<>());

        // The exit happens on a fixed 2000 ms timer rather than on the requests finishing, so the
        // user is logged out locally even if the server calls are slow or fail.
        postDelayed(() -> {
            dismissLoading();
            exitToLogin();
        }, 2_000L);
    }

    // 无网络时提示错误并跳过
    @CheckNet
    private void newVersionCheck() {
        // The loading indicator shown here is hidden by VersionCheckObserver on completion or
        // error.
        showLoading();
        ApiRequests.checkAppUpgrade().compose(RxSchedulers.applySchedulers())
                .subscribe(new VersionCheckObserver(this));
    }
}
