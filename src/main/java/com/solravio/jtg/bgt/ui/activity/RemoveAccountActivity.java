/*
 * Lets the user close their account. It shows the stored account, asks the server to send a
 * verification code, and after a confirm dialog posts the account, the typed code and the stored
 * user uid to the removal endpoint. On code 0 it returns RESULT_OK and finishes; other codes show
 * the server message. Both requests show a loading state, register their subscription with the
 * base class and dismiss loading on completion.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.CountdownView;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RemoveAccountActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.account)
    TextView mAccount;
    @BindView(R.id.et_yzm)
    EditText mEtYzm;
    @BindView(R.id.btn_yzm)
    CountdownView mBtnYzm;

    public static void start(Activity activity, int startActivityCode) {
        Intent merge = new Intent(activity, RemoveAccountActivity.class);
        activity.startActivityForResult(merge, startActivityCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_account;
    }

    @Override
    protected void initData() {
        // Reads the stored account with an empty default; an empty value makes both click paths
        // stop with a toast.
        mAccount.setText( (String) getValue("account", ""));
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("账号注销");
    }

    @OnClick({R.id.back, R.id.btn_yzm, R.id.remove_account})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_yzm:
                // The account is taken from the displayed text, not from storage, so whatever
                // initData put there is what gets checked.
                String account = StringUtils.getText(mAccount);
                if (TextUtils.isEmpty(account)) {
                    showToast("账号有误，请重新登录");
                    return;
                }
                sendVerifyCode(account);
                break;
            case R.id.remove_account:
                // Removal repeats the account check, then requires a non-empty code before any
                // dialog appears.
                if (TextUtils.isEmpty(StringUtils.getText(mAccount))) {
                    showToast("账号有误，请重新登录");
                    return;
                }

                String code = StringUtils.getText(mEtYzm);
                if (TextUtils.isEmpty(code)) {
                    showToast("请填写验证码");
                    return;
                }

                // The code is read before the dialog opens, so edits made while it is shown are
                // not sent. The ensure button closes the dialog and starts removal, and the cancel
                // button only closes it.
                new DoubleButtonDialogs.DoubleButtonBuilder(this)
                        .setTitle("温馨提示")
                        .setContentText("账号注销后，本账号在示例平台的所有数据将注销，数据无法重新找回，您确定注销吗？")
                        .setCancelText("取消")
                        .setEnsureText("确定")
                        .setOnClickListener(R.id.tv_cancel, (dialog, view) -> dismissDialog(dialog, view))
                        .setOnClickListener(R.id.tv_ensure, (dialog, view) -> onConfirmRemove(code, dialog, view))
                        .show();
                break;
        }
    }

    private static void dismissDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onConfirmRemove(String code, BaseDialog dialog, View view) {
        dialog.dismiss();
        removeAccount(code);
    }

    private void removeAccount(String code) {
        showLoading();
        // Here the account is read with getText().toString(), while the uid comes from stored
        // values with an empty default.
        ApiRequests.submitAccountRemoval(
                mAccount.getText().toString(),
                code,
                (String) getValue("user_uid", "")
        ).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable2(disposable);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    // Code 0 means removal succeeded: the caller receives RESULT_OK and this
                    // screen closes. Any other code keeps the screen open and shows the server
                    // message.
                    if (baseResponse.getCode() == 0) {
                        showToast("注销成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(baseResponse.getMsg());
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

    private void sendVerifyCode(String account) {
        showLoading();
        ApiRequests.sendCloseAccountCode().compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable2(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getCode() == 0) {
                        // The countdown starts only after a code-0 reply, so a failed send leaves
                        // the button ready to press again.
                        mBtnYzm.startCountdown();
                        showToast("验证码已发送，请注意查收");
                    } else {
                        showToast(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to showError; loading is dismissed only from onComplete.
                showError(e);
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }
}
