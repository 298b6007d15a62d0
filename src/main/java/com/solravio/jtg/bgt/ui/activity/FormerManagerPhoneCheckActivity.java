/*
 * Verifies the former account holder by SMS code before the selected projects are handed over.
 * start puts the chosen project list into the launching intent as a Serializable extra and opens
 * the screen for a result. initViews fills the phone field from a stored "account" value and makes
 * the support number in the tip dial when tapped. The send-code button requests a code and starts
 * the countdown on success; the next button checks phone and code locally, asks the server to
 * verify them, and on result code 0 forwards the same list to UpdateProjectOwnerActivity. When
 * that screen returns RESULT_OK, this one returns RESULT_OK to its own caller and closes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.OwnerProjectListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.CountdownView;
import com.solravio.jtg.bgt.utils.PhoneUtils;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class FormerManagerPhoneCheckActivity extends BaseActivity {

    /**
     * Extra key shared by start, which writes the project list, and submitPhoneCheck, which reads
     * it back from the intent.
     */
    private static final String SELECTED_PROJECT_LIST_KEY = "selected_project_list";
    /**
     * The same value is used to launch this screen and to filter results in onActivityResult,
     * which acts only on results carrying code 1.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Holds the phone to verify; it is filled from storage, and both buttons read it again at
     * click time, so they check whatever it shows then.
     */
    @BindView(R.id.et_new_phone)
    TextView mPhone;
    @BindView(R.id.send_code)
    CountdownView mSendCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_next)
    TextView mBtnNext;
    @BindView(R.id.tip)
    TextView mTip;

    /**
     * The caller gets the outcome in its own onActivityResult with REQUEST_CODE. The list is cast
     * to Serializable, so a list type that does not implement it throws ClassCastException here.
     */
    public static void start(Activity activity, List<OwnerProjectListResponse.DataBean> selectedItems) {
        Intent intent = new Intent(activity, FormerManagerPhoneCheckActivity.class);
        intent.putExtra(SELECTED_PROJECT_LIST_KEY, (Serializable) selectedItems);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_former_manager_phone_check;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("原账号校验");

        // The tip is formatted with the number inserted, then indexOf finds that number so only
        // its characters become clickable; for example, with the number at index 25 and 11
        // characters long, the span covers indexes 25 to 35.
        final String jtgTel = getString(R.string.jtg_tel);
        String tip = getString(R.string.project_hand_over_tip, jtgTel);

        SpannableString ss = new SpannableString(tip);
        final int startIndex = tip.indexOf(jtgTel);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneUtils.callPhone(activity, jtgTel);
            }
        };
        ss.setSpan(clickableSpan, startIndex, startIndex + jtgTel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the TextView pass touches to the ClickableSpan; without it the
        // number shows but tapping does not dial.
        mTip.setMovementMethod(LinkMovementMethod.getInstance());
        mTip.setText(ss);

        // getValue comes from BaseActivity; the empty default leaves the field blank, and a blank
        // field fails the phone-format check on either button.
        String manager = (String) getValue("account", "");
        mPhone.setText(manager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE closes this screen, passing RESULT_OK back
        // along the chain to whoever called start.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        // Both action branches validate the phone on their own, so an empty or malformed number
        // stops at a toast before any request is sent.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_code:
                final String phone = StringUtils.getText(mPhone);
                // TextUtils.isEmpty also returns true for null, so isPhoneNumber is reached only
                // with a non-empty string.
                if (TextUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                sendVerificationCode(phone);
                break;
            case R.id.btn_next:
                final String phone2 = StringUtils.getText(mPhone);
                if (TextUtils.isEmpty(phone2) || !StringUtils.isPhoneNumber(phone2)) {
                    showToast("手机号格式不正确");
                    return;
                }

                // Only emptiness is checked here; whether the code is correct is left to the
                // server in submitPhoneCheck.
                final String verificationCode = StringUtils.getText(mEtVerificationCode);
                if (TextUtils.isEmpty(verificationCode)) {
                    showToast("请填写验证码");
                    return;
                }

                submitPhoneCheck(phone2, verificationCode);
                break;
            default:
                break;
        }
    }

    /**
     * Shows loading, requests a code for the phone, and runs on the schedulers from RxSchedulers;
     * the countdown starts only when the response code is 0, otherwise the server message is
     * toasted.
     */
    private void sendVerificationCode(String phone) {
        showLoading();
        ApiRequests.fetchStringResult(phone)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A null response produces no toast and no countdown.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("验证码已发送");
                                mSendCode.startCountdown();
                            } else {
                                showToast(response.getMsg());
                            }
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

    /**
     * Verifies phone and code on the server. On code 0 it reads the project list back from the
     * launching intent instead of keeping it in a field, and opens UpdateProjectOwnerActivity with
     * that list.
     */
    private void submitPhoneCheck(String phone, String verificationCode) {
        showLoading();
        ApiRequests.verifyFormerOwnerPhoneCode(phone, verificationCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // The extra is the list stored by start; if the screen was opened
                                // without that extra, getSerializableExtra returns null and null
                                // is passed on.
                                List<OwnerProjectListResponse.DataBean> selectedItems = (List<OwnerProjectListResponse.DataBean>) FormerManagerPhoneCheckActivity.this
                                        .getIntent().getSerializableExtra(SELECTED_PROJECT_LIST_KEY);
                                UpdateProjectOwnerActivity.start(activity, selectedItems);
                            } else {
                                showToast(response.getMsg());
                            }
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
}
