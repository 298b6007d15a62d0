/*
 * Runs the login screen: the user enters a phone number with either a password or an SMS
 * verification code, and must accept the service agreement and privacy policy before logging in. A
 * login click goes through validateInput, which may open an agreement dialog whose accept button
 * re-enters onViewClicked. Once input passes, login chains a primary request into a second request
 * through TokenCheckFunction and hands the result to TokenObserver. On success TokenObserver
 * stores the tokens and calls loadUserInfo, which saves the profile, initializes the application,
 * opens a main screen and finishes the activity stack. The passwordLoginMode flag drives the
 * layout, validation, which requests are sent and whether the password is saved.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.calendar.constant.LicenseStatus;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.TokenResponse;
import com.solravio.jtg.bgt.entity.UserInfoResponse;
import com.solravio.jtg.bgt.helper.ActivityStackManager;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ForgetPasswordActivity;
import com.solravio.jtg.bgt.ui.activity.MainActivity;
import com.solravio.jtg.bgt.ui.activity.ProtocolActivity;
import com.solravio.jtg.bgt.ui.activity.SafetyManagementMainActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.CountdownView;
import com.solravio.jtg.bgt.utils.KeyboardUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginFragment extends BaseFragment {
    private static final String TAG = "LoginFragment";
    @BindView(R.id.account)
    EditText mAccount;
    @BindView(R.id.account_del)
    ImageView mAccountDel;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.iv_show)
    ImageView mIvShow;
    @BindView(R.id.pwd_del)
    ImageView mPwdDel;
    @BindView(R.id.pwd_container)
    ViewGroup mPwdContainer;
    @BindView(R.id.ver_code)
    EditText mVerCode;
    @BindView(R.id.send_code)
    CountdownView mSendCode;
    @BindView(R.id.ver_container)
    ViewGroup mVerContainer;
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;
    @BindView(R.id.login_title)
    TextView mLoginTitle;
    @BindView(R.id.login_way)
    TextView mLoginWay;
    /**
     * Read by the show/hide branch in onViewClicked before that branch flips it; starting false
     * means the first press applies the masking transformation.
     */
    private boolean passwordVisible = false;

    /**
     * Set only through newInstance and forwarded to MainActivity.launch when that screen is chosen
     * after login; it stays null if the fragment is built another way.
     */
    private Intent launchIntent;
    /**
     * True shows the password container and false shows the verification-code container. It is
     * package-visible because TokenObserver reads it to decide whether to save the password.
     */
    boolean passwordLoginMode;

    /**
     * Called by TokenObserver after the tokens are stored. Each profile field is written twice,
     * through saveValue and into MmkvStore, so both stores hold the same values.
     */
    final void loadUserInfo() {
        showLoading();
        Log.d(TAG, "getUserInfo() called showLoading()");
        ApiRequests.getUserInfo()
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onNext(UserInfoResponse baseResponse) {
                        if (baseResponse == null) {
                            return;
                        }
                        // Code 0 with null data toasts the message at the inner else; any other
                        // code toasts it at the outer else, and no screen is opened in either
                        // case.
                        if (baseResponse.getCode() == 0) {
                            final UserInfoResponse.DataBean dataBean = baseResponse.getData();
                            if (dataBean != null) {
                                saveValue("phone", dataBean.getPhone());
                                MmkvStore.getInstance(requireContext())
                                        .putValue(MmkvStore.StorageType.PERPETUAL, "phone", dataBean.getPhone());
                                saveValue("name", dataBean.getName());
                                MmkvStore.getInstance(getContext()).putGeneralValue("name", dataBean.getName());
                                saveValue("cropId", dataBean.getCompanyId());
                                MmkvStore.getInstance(requireContext()).putGeneralValue("cropId", dataBean.getCompanyId());
                                saveValue("user_type", dataBean.getUserType());
                                MmkvStore.getInstance(requireContext()).putGeneralValue("user_type", dataBean.getUserType());
                                // app_mode and phone go to PERPETUAL storage, while the other
                                // values go to general storage.
                                MmkvStore.getInstance(getContext())
                                        .putValue(MmkvStore.StorageType.PERPETUAL, "app_mode", 2);
                                saveValue("logined3", true);
                                MmkvStore.getInstance(getContext()).putGeneralValue("logined3", true);
                                // The helper and SDK initialization runs only after the login flag
                                // and profile values are stored.
                                MyApplication.getInstance().initHelper();
                                MyApplication.getInstance().initAllSdks();


                                // A saved main-screen state takes priority over the user's menu.
                                // TokenObserver writes -1 here when a different account logs in,
                                // and a value matching none of the three ManagementMode types
                                // falls through to the menu-based choice.
                                int state = (int) getValue("main_activity_state2", 0);

                                if (state == ManagementMode.SAFETY_MANAGEMENT.getType()) {
                                    SafetyManagementMainActivity.start(activity, ManagementMode.SAFETY_MANAGEMENT);
                                } else if (state == ManagementMode.QUALITY_CONTROL.getType()) {
                                    SafetyManagementMainActivity.start(activity, ManagementMode.QUALITY_CONTROL);
                                } else if (state == ManagementMode.QUALITY_SAFETY_MANAGEMENT.getType()) {
                                    SafetyManagementMainActivity.start(activity, ManagementMode.QUALITY_SAFETY_MANAGEMENT);
                                } else {
                                    // For an UNLICENSED user with a non-empty menu, the first mode
                                    // found in the order safety, quality, combined is opened, and
                                    // a menu holding none of them starts no screen here. An
                                    // unlicensed user with an empty menu, and every other user
                                    // type, goes to MainActivity with launchIntent.
                                    if (dataBean.getUserType().equals(LicenseStatus.UNLICENSED.getType())) {
                                        if (ListUtil.isNotEmpty(dataBean.getAppMenu())) {
                                            if (dataBean.getAppMenu().contains(ManagementMode.SAFETY_MANAGEMENT.getType())) {
                                                //安全管理
                                                SafetyManagementMainActivity.start(activity, ManagementMode.SAFETY_MANAGEMENT);
                                            } else if (dataBean.getAppMenu().contains(ManagementMode.QUALITY_CONTROL.getType())) {
                                                //质量管控
                                                SafetyManagementMainActivity.start(activity, ManagementMode.QUALITY_CONTROL);
                                            } else if (dataBean.getAppMenu().contains(ManagementMode.QUALITY_SAFETY_MANAGEMENT.getType())) {
                                                //安质管理
                                                SafetyManagementMainActivity.start(activity, ManagementMode.QUALITY_SAFETY_MANAGEMENT);
                                            }
                                        } else {
                                            MainActivity.launch(activity, launchIntent);
                                        }
                                    } else {
                                        MainActivity.launch(activity, launchIntent);
                                    }
                                }

                                // Runs after the target screen has been started, finishing the
                                // activities held by ActivityStackManager.
                                ActivityStackManager.getInstance().finishAllActivities();
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        Log.d(TAG, "getUserInfo() called onComplete()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the Observer contract onComplete is not called after onError, so
                        // the dismissLoading in onComplete is not reached on this path.
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable b) {
                        addDisposable2(b);
                    }
                });
    }

    /**
     * Sets the mode directly instead of toggling, so the flag is true before initViews calls
     * fillAccount, and fillAccount's toggle check then leaves the mode alone.
     */
    private void showPasswordLoginMode() {
        passwordLoginMode = true;
        mLoginTitle.setText("密码登录");
        mLoginWay.setText("验证码登录");
        mPwdContainer.setVisibility(View.VISIBLE);
        mVerContainer.setVisibility(View.GONE);
    }

    /**
     * The pattern's first %s receives the privacy tag and the second receives the agreement tag.
     * For example, "我已阅读并同意%s、%s" becomes the phrase followed by the privacy tag, "、", then the
     * agreement tag. Each span covers the first indexOf match of its tag and colors it with
     * colorId. The spans respond to taps only where the TextView uses a link movement method.
     */
    private SpannableStringBuilder buildAgreementText(String pattern, int colorId) {
        final String tagPrivacy = getString(R.string.jtg_private_pro);
        final String tagAgreement = getString(R.string.jtg_user_pro);
        String agreementText = String.format(pattern, tagPrivacy, tagAgreement);
        SpannableStringBuilder agreementTextWrapper = new SpannableStringBuilder(agreementText);
        // The agreement tag opens the service-agreement page in ProtocolActivity.
        agreementTextWrapper.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = "https://app.example/htmlFile/app-agreement.html";
                ProtocolActivity.startProtocol(activity, url, "服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), colorId));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, agreementText.indexOf(tagAgreement),
                agreementText.indexOf(tagAgreement) + tagAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy tag opens the privacy-policy page, styled the same way as the agreement
        // span.
        agreementTextWrapper.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = "https://app.example/#/ggIndex";
                ProtocolActivity.startProtocol(activity, url, "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), colorId));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, agreementText.indexOf(tagPrivacy),
                agreementText.indexOf(tagPrivacy) + tagPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return agreementTextWrapper;
    }

    /**
     * The clear icon shows only while the field is focused and its trimmed text is non-empty, so
     * whitespace-only text hides it; losing focus always hides it.
     */
    private void onAccountFocusChanged(View v, boolean hasFocus) {
        final String strText = ((EditText) v).getText().toString().trim();

        if (mAccountDel != null) {
            if (hasFocus) {
                mAccountDel.setVisibility(TextUtils.isEmpty(strText) ? View.GONE : View.VISIBLE);
            } else {
                mAccountDel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same rule as the account field, applied to the password clear icon.
     */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        final String strText = ((EditText) v).getText().toString().trim();

        if (mPwdDel != null) {
            if (hasFocus) {
                mPwdDel.setVisibility(TextUtils.isEmpty(strText) ? View.GONE : View.VISIBLE);
            } else {
                mPwdDel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The decline button only closes the dialog; the checkbox stays unchecked, so login does not
     * proceed.
     */
    private static void dismissDialog(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Checks the box and then replays the login click, so validateInput runs again; this time the
     * agreement check passes and login starts if the other fields are still valid.
     */
    private void onAgreeClicked(BaseDialog dialog, View v) {
        dialog.dismiss();
        mCbUserAgreement.setChecked(true);
        // 登录
        onViewClicked(findViewById(R.id.login_view));
    }

    /**
     * Returns the checkbox state. When the box is unchecked it shows the dialog and returns false,
     * so the caller does not log in yet; the listener is attached to the dialog's accept button.
     */
    private boolean showAgreementDialog(BaseDialog.OnDialogClickListener listener) {
        if (!mCbUserAgreement.isChecked()) {
            SpannableStringBuilder builder =
                    buildAgreementText("为了更好地保障您的合法权益，请您阅读并同意以下协议%s、%s。",
                            R.color.theme_color);
            new DoubleButtonDialogs.DoubleButtonBuilder(getContext())
                    .setTitle("服务协议及隐私保护")
                    .setContent(builder)
                    .setCancelText("不同意")
                    .setEnsureText("同意并登录")
                    .setOnClickListener(R.id.tv_cancel, (b, v) -> dismissDialog(b, v))
                    .setOnClickListener(R.id.tv_ensure, listener)
                    .show();
        }
        return mCbUserAgreement.isChecked();
    }

    /**
     * Checks run in a fixed order: phone number, then the password or code for the current mode,
     * then the agreement. The first failure shows a toast and returns false. The agreement dialog
     * can only appear after the fields are valid.
     */
    private boolean validateInput() {
        String account = mAccount.getText().toString().trim();
        if (!StringUtils.isPhoneNumber(account)) {
            showToast("请输入正确的手机号");
            return false;
        }

        if (passwordLoginMode) {
            String pwd = StringUtils.getText(mPassword);
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
                return false;
            }
        } else {
            String verCode = StringUtils.getText(mVerCode);
            if (TextUtils.isEmpty(verCode)) {
                showToast("请填写验证码");
                return false;
            }
        }
        // The agree path re-enters onViewClicked instead of returning true, because the dialog's
        // answer arrives after this method has already returned.
        return showAgreementDialog((b, v) -> onAgreeClicked(b, v));
    }

    /**
     * The countdown starts only on code 0, so after a failed send the button can be pressed again
     * at once. Thread choice comes only from applySchedulers, because this chain has no
     * subscribeOn.
     */
    private void requestVerifyCode(String account) {
        showLoading();
        ApiRequests.sendLoginSmsCode(account)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            mSendCode.startCountdown();
                            showToast("验证码已发送，请注意查收");
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Keeps the intent on the instance so loadUserInfo can pass it to MainActivity.
     */
    public static LoginFragment newInstance(Intent intent) {
        LoginFragment fragment = new LoginFragment();
        fragment.launchIntent = intent;
        return fragment;
    }

    /**
     * Expects validated input when called from the login click. fillAccount also calls it directly
     * when autoLogin is set, which bypasses validateInput and the agreement check.
     */
    @SingleClick
    private void login() {
        // 显示加载
        showLoading();

        String account = StringUtils.getText(mAccount);
        Observable<TokenResponse> primary;
        Observable<TokenResponse> fallback;

        // Password mode pairs the encrypted-password login with the plain login, while code mode
        // pairs the two SMS logins. The second request of each pair is only built here.
        if (passwordLoginMode) {
            final String pwd = StringUtils.getText(mPassword);

            primary = ApiRequests.loginWithEncryptedPassword(account, pwd);
            fallback = ApiRequests.login(account, pwd);
        } else {
            final String code = StringUtils.getText(mVerCode);

            primary = ApiRequests.loginBySms(account, code);
            fallback = ApiRequests.loginBySms2(account, code);
        }

        // The fallback request is subscribed only when TokenCheckFunction finds a token in the
        // primary response. Otherwise a synthetic response goes straight to TokenObserver.
        primary
                .flatMap(new TokenCheckFunction(this, fallback))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new TokenObserver(this, account));
    }

    /**
     * Flips the mode and swaps the title, the mode-switch label and which container is visible.
     * The text already typed in the fields is kept.
     */
    @SingleClick
    private void toggleLoginWay() {
        passwordLoginMode = !passwordLoginMode;

        if (passwordLoginMode) {
            mLoginTitle.setText("密码登录");
            mLoginWay.setText("验证码登录");
            mPwdContainer.setVisibility(View.VISIBLE);
            mVerContainer.setVisibility(View.GONE);
        } else {
            mLoginTitle.setText("验证码登录");
            mLoginWay.setText("密码登录");
            mPwdContainer.setVisibility(View.GONE);
            mVerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Order matters here. Password mode is set first, then the agreement label is built. The saved
     * account and password are filled in without auto-login. The text watchers and focus listeners
     * are added only after that prefill, so the setText calls do not trigger them.
     */
    @Override
    protected void initViews() {
        super.initViews();

        showPasswordLoginMode();

        // Without LinkMovementMethod, the clickable spans in the checkbox label would not respond
        // to taps.
        mCbUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mCbUserAgreement.setText(buildAgreementText("我已阅读并同意%s、%s", R.color.theme_color));

        String account = (String) getValue("account", "");
        String pwd = (String) getValue("password", "");
        fillAccount(account, pwd, false);


        mAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the focus handler, this check uses the untrimmed text and ignores focus.
                mAccountDel.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        mAccount.setOnFocusChangeListener((v, hasFocus) -> onAccountFocusChanged(v, hasFocus));

        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPwdDel.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        mPassword.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));
    }

    /**
     * Public entry for filling in credentials, which forces password mode first. The account must
     * be non-null because its length places the cursor at the end. Auto-login only happens when it
     * is requested and the password is non-empty.
     */
    public void fillAccount(@NonNull String account, String password, boolean autoLogin) {
        if (!passwordLoginMode) {
            toggleLoginWay();
        }

        mAccount.setText(account);
        // 设置光标
        mAccount.setSelection(account.length());

        mPassword.setText(password);

        if (autoLogin && !TextUtils.isEmpty(password)) {
            login();
        }
    }

    /**
     * One handler serves every listed view. onAgreeClicked also calls it with the login button to
     * replay a login.
     */
    @OnClick({R.id.pwd_del, R.id.iv_show, R.id.send_code, R.id.login_view, R.id.forget_view, R.id.account_del, R.id.login_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_del:
                mAccount.setText(null);
                mAccountDel.setVisibility(View.GONE);
                break;
            case R.id.pwd_del:
                mPassword.setText(null);
                mPwdDel.setVisibility(View.GONE);
                break;
            // The password field's cursor is moved to the end after each transformation change,
            // and the icon is swapped to match.
            case R.id.iv_show:
                //切换密码显示
                if (passwordVisible) {
                    //密码显示
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPassword.setSelection(mPassword.getText().length());
                    mIvShow.setImageResource(R.mipmap.icon_kj_normal);
                    passwordVisible = false;
                } else {
                    //密码隐藏
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPassword.setSelection(mPassword.getText().length());
                    mIvShow.setImageResource(R.mipmap.icon_bkj_normal);
                    passwordVisible = true;
                }
                break;
            case R.id.send_code: {
                String account = StringUtils.getText(mAccount);
                // The phone number is checked before any request, so an invalid number shows a
                // toast and the method returns without calling requestVerifyCode.
                if (!StringUtils.isPhoneNumber(account)) {
                    showToast("请填写正确的手机号");
                    return;
                }

                requestVerifyCode(account);
                break;
            }
            case R.id.forget_view:
                // 忘记密码
                ForgetPasswordActivity.startFromFragment(this, 0, 153);
                break;
            case R.id.login_view:
                // Hides the keyboard for the focused view before validation runs.
                KeyboardUtil.hideKeyboard(activity.getCurrentFocus());

                boolean inputPassed = validateInput();
                if (inputPassed) {
                    login();
                }
                break;
            case R.id.login_way:
                toggleLoginWay();
                break;
        }
    }

}
