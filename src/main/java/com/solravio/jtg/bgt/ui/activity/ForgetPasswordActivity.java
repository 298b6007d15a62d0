/*
 * Handles two password flows, chosen by the "type" extra. Type 0 resets a forgotten password for a
 * phone number the user types in. Type 1 changes the password of the stored account, whose phone
 * is shown masked and cannot be edited. The send_code button requests a verification code, and
 * tv_commit checks the code and the new password before calling resetPasswordByPhone.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.ForgetPasswordCodeResponse;
import com.solravio.jtg.bgt.entity.IntResponse;
import com.solravio.jtg.bgt.helper.PasswordValidator;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.CountdownView;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_register_pwd)
    EditText mEtRegisterPwd;
    @BindView(R.id.et_check_register_pwd)
    EditText mEtCheckRegisterPwd;
    @BindView(R.id.send_code)
    CountdownView mSendCode;
    /**
     * Set only for type 1 in initViews, from getValue("account"). For type 0 it stays null and the
     * typed phone is used instead.
     */
    private String account;

    /**
     * Sends the new password and code from the input fields, together with the given phone. Code 0
     * sets RESULT_OK and closes, a non-zero code shows the server message, and a null response
     * shows nothing.
     */
    private void resetPassword(String account) {
        showLoading();
        ApiRequests.resetPasswordByPhone(
                account,
                mEtRegisterPwd.getText().toString(),
                mEtCode.getText().toString())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<IntResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(IntResponse intResponse) {
                        if (intResponse != null) {
                            if (intResponse.getCode() == 0) {
                                showToast("修改成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(intResponse.getMsg());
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
     * The countdown starts only when the server answers with code 0, so after a failed request the
     * button stays usable for another try.
     */
    private void sendCode(String account) {
        showLoading();
        ApiRequests.getForgetPasswordCode(account)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ForgetPasswordCodeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ForgetPasswordCodeResponse forgetPasswordCodeResponse) {
                        if (forgetPasswordCodeResponse != null) {
                            if (forgetPasswordCodeResponse.getCode() == 0) {
                                mSendCode.startCountdown();
                                showToast("验证码已发送，请注意查收");
                            } else {
                                showToast(forgetPasswordCodeResponse.getMsg());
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
     * type selects the mode read by initViews and onViewClicked. A value other than 0 or 1 sets no
     * title and no account, and the clicks fall back to the typed phone.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start, but the result goes back to the fragment.
     */
    public static void startFromFragment(Fragment fragment, int type, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ForgetPasswordActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.back, R.id.send_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_code:
                final String phone;
                // Type 1 changes the password of the logged-in account
                if (getIntent().getIntExtra("type", 0) == 1) {
                    if (TextUtils.isEmpty(account)) {
                        showToast("手机号为空");
                        return;
                    }
                    phone = account;
                } else {
                    // In type 0 mode, the typed number must pass isPhoneNumber before any request
                    // is sent.
                    if (!StringUtils.isPhoneNumber(StringUtils.getText(mEtPhone))) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                    phone = StringUtils.getText(mEtPhone);
                }
                sendCode(phone);
                break;
            case R.id.tv_commit:
                // This local variable shadows the field, so the field is read explicitly as
                // this.account.
                final String account;
                if (getIntent().getIntExtra("type", 0) == 1) {
                    if (TextUtils.isEmpty(this.account)) {
                        showToast("手机号为空");
                        return;
                    }
                    account = this.account;
                } else {
                    if (!StringUtils.isPhoneNumber(StringUtils.getText(mEtPhone))) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                    account = StringUtils.getText(mEtPhone);
                }

                // Checks stop at the first failure: empty code, then the PasswordValidator rule,
                // then a mismatch between the two password fields. For example, a valid password
                // with a different confirmation gets the third toast.
                if (TextUtils.isEmpty(StringUtils.getText(mEtCode))) {
                    showToast("请输入验证码");
                } else if (!PasswordValidator.isValid(StringUtils.getText(mEtRegisterPwd))) {
                    showToast("新密码不符合规则");
                } else if (!TextUtils.equals(StringUtils.getText(mEtRegisterPwd), StringUtils.getText(mEtCheckRegisterPwd))) {
                    showToast("两次输入的密码不一致");
                } else {
                    resetPassword(account);
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing extra defaults to 0, the forgot-password mode.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            mTitle.setText("忘记密码");
            mEtPhone.setEnabled(true);
        } else if (type == 1) {
            mTitle.setText("修改密码");
            mEtPhone.setEnabled(false);
            // The "" default means a missing stored account becomes empty, and both click paths
            // then reject it with a toast.
            account = (String) getValue("account", "");
            mEtPhone.setText(StringUtils.maskPhone(account));
        }
    }

}
