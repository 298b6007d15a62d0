/*
 * Drives a sign-up form hosted by LoginActivity. The send-code button checks the phone number and
 * requests a verification code, then starts a countdown on success. The commit button validates
 * the phone, code, password, confirmation and agreement checkbox, then registers the user. On
 * success it clears the fields and hands the phone and password to the host activity. An unchecked
 * agreement box opens a dialog whose confirm button ticks the box and replays the commit click.
 * buildAgreementText supplies the tappable agreement text for both the checkbox label and that
 * dialog.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.SignUpCodeResponse;
import com.solravio.jtg.bgt.helper.PasswordValidator;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.LoginActivity;
import com.solravio.jtg.bgt.ui.activity.ProtocolActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.CountdownView;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 注册模块
 */
public class SignUpFragment extends BaseFragment {

    /**
     * Host activity cached in onAttach; autoLogin needs it to prefill the login form after
     * registration succeeds.
     */
    private LoginActivity loginActivity;

    @BindView(R.id.phone)
    EditText mPhone;

    @BindView(R.id.ver_code)
    EditText mVerCode;

    @BindView(R.id.send_code)
    CountdownView mSendCode;

    @BindView(R.id.password)
    EditText mPassword;

    @BindView(R.id.confirm_pwd)
    EditText mConfirmPwd;

    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // LinkMovementMethod is what lets the ClickableSpans in the label receive taps; without it
        // the agreement names would render coloured but do nothing when tapped.
        mCbUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mCbUserAgreement.setText(buildAgreementText("我已阅读并同意%s、%s", R.color.theme_color));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment may only be attached to a LoginActivity; any other host
        // throws ClassCastException here.
        loginActivity = (LoginActivity) context;
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.send_code, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                // Unlike the commit path, this text is not trimmed before it is checked and sent.
                String phone = mPhone.getText().toString();
                if (!StringUtils.isPhoneNumber(phone)) {
                    showToast("请填写正确的手机号");
                } else {
                    // Runs after StringUtils.isPhoneNumber and adds the empty and 11-character
                    // checks that the commit path also uses.
                    if (!checkPhone(phone)) {
                        return;
                    }
                    showLoading();
                    // On a reply, code 0 starts the resend countdown on the button; any other code
                    // shows the server's message, and a null reply is ignored. dismissLoading runs
                    // from onComplete.
                    ApiRequests.fetchSignUpCodeForProject(phone)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new Observer<SignUpCodeResponse>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable2(d);
                                }

                                @Override
                                public void onNext(SignUpCodeResponse response) {
                                    if (response != null) {
                                        if (response.getCode() == 0) {
                                            mSendCode.startCountdown();
                                            showToast("验证码已发送，请注意查收");
                                        } else {
                                            showToast(response.getMsg());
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
                break;
            case R.id.commit:
                // Values are trimmed, so a password with surrounding spaces is validated,
                // registered and later prefilled without them.
                String sphone = mPhone.getText().toString().trim();
                String verCode = mVerCode.getText().toString().trim();
                String password = mPassword.getText().toString().trim();
                if (!validateForm(sphone, verCode, password)) {
                    return;
                }
                // On success, autoLogin receives the same trimmed phone and password that were
                // sent in this request.
                ApiRequests.registerUser(sphone, verCode, password)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Observer<BaseResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable2(d);
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                if (baseResponse != null) {
                                    if (baseResponse.getCode() == 0) {
                                        showToast("注册成功");
                                        autoLogin(sphone, password);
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
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure, each showing its own toast: phone,
     * non-empty code, password rule, matching confirmation, then the agreement. Returns true only
     * when every check passes.
     */
    private boolean validateForm(String sphone, String verCode, String password) {
        if (!checkPhone(sphone)) {
            return false;
        }

        if (TextUtils.isEmpty(verCode)) {
            showToast("验证码不能为空");
            return false;
        }

        if (!PasswordValidator.isValid(password)) {
            showToast("密码不符合规则");
            return false;
        }

        // The confirmation is trimmed like the password, so "abc123 " and "abc123" count as equal.
        String confirmPwd = mConfirmPwd.getText().toString().trim();
        if (!password.equals(confirmPwd)) {
            showToast("两次输入密码不一致");
            return false;
        }

        // When the box is unchecked, the dialog is shown and false is returned at once. Its
        // confirm callback ticks the box and re-dispatches the commit click, so the whole
        // validation runs again and now passes the agreement step.
        if (!showAgreementDialog((dialog, view) -> {
            dialog.dismiss();
            mCbUserAgreement.setChecked(true);
            onViewClicked(findViewById(R.id.commit));
        })) {
            return false;
        }

        return true;
    }

    /**
     * Only emptiness and length are checked: a 10- or 12-character entry fails, while any
     * 11-character text passes.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        }

        if (phone.length() != 11) {
            showToast("手机号码格式不正确");
            return false;
        }

        return true;
    }

    /**
     * Returns the checkbox state at the moment of the call. The dialog does not block, so an
     * unchecked box yields false even though the user may agree later through confirmListener. The
     * cancel button only dismisses the dialog.
     */
    private boolean showAgreementDialog(BaseDialog.OnDialogClickListener confirmListener) {
        if (!mCbUserAgreement.isChecked()) {
            SpannableStringBuilder builder = buildAgreementText("为了更好地保障您的合法权益，请您阅读并同意以下协议%s、%s。", R.color.theme_color);
            new DoubleButtonDialogs.DoubleButtonBuilder(getContext())
                    .setTitle("服务协议及隐私保护")
                    .setContent(builder)
                    .setCancelText("不同意")
                    .setEnsureText("同意并注册")
                    .setOnClickListener(R.id.tv_cancel, (dialog, view) -> {
                        dialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_ensure, confirmListener)
                    .show();
        }
        return mCbUserAgreement.isChecked();
    }

    /**
     * 在拼接协议的文字的时候，需要注意下格式
     *
     * @param template 模板文件 需要符合 "我已阅读并同意%s、%s"; 格式，%s为占位符
     */
    private SpannableStringBuilder buildAgreementText(String template, int textColor) {
        // preText fills the first %s of the template and endText the second.
        String preText = getString(R.string.jtg_private_pro);
        String endText = getString(R.string.jtg_user_pro);
        // Example with the checkbox template: its fixed prefix is 7 characters, so a 6-character
        // preText occupies indices 7 to 13, the separator sits at 13 and endText starts at 14. The
        // span offsets below come from indexOf, so each picks the first occurrence of its text.
        String agreeCodeText = String.format(template, preText, endText);

        SpannableStringBuilder builder = new SpannableStringBuilder(agreeCodeText);
        ClickableSpan privateSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.startProtocol(activity, "https://app.example/htmlFile/app-agreement.html", "服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Uses the given colour resource, drops the default link underline and draws bold,
                // so both agreement names stand out the same way.
                ds.setColor(ContextCompat.getColor(getContext(), textColor));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        };
        // This span covers endText, the second placeholder, and its click opens the service
        // agreement page.
        int end = agreeCodeText.indexOf(endText) + endText.length();
        builder.setSpan(privateSpan, agreeCodeText.indexOf(endText), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan agreeSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.startProtocol(activity, "https://app.example/#/ggIndex", "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), textColor));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        };
        // This span covers preText, the first placeholder, and its click opens the privacy policy
        // page.
        end = agreeCodeText.indexOf(preText) + preText.length();
        builder.setSpan(agreeSpan, agreeCodeText.indexOf(preText), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private void autoLogin(String sphone, String password) {
        // Clearing the inputs first is fine because the phone and password were already copied
        // into strings; the activity then receives them to prefill its login form.
        clearInputs();
        loginActivity.prefillAccount(sphone, password);
    }

    private void clearInputs() {
        mPhone.setText(null);
        mVerCode.setText(null);
        mPassword.setText(null);
        mConfirmPwd.setText(null);
    }
}
