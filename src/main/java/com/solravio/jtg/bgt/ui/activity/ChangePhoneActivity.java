/*
 * Screen for changing a phone number with an SMS verification code. The old number and an optional
 * new number arrive as intent extras; a supplied new number is shown and locked. Tapping send_code
 * checks the number, requests a code and starts the countdown on success. Tapping btn_next reads
 * both inputs, validates them and submits the change, then posts an event and finishes on success.
 * Both network calls run through RxSchedulers and hand their Disposable to the base activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.SignUpCodeResponse;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.ConfirmDialog;
import com.solravio.jtg.bgt.ui.widget.CountdownView;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.send_code)
    CountdownView mSendCode;
    @BindView(R.id.et_new_phone)
    EditText mEtNewPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    private String oldPhone;
    private String newPhone;
    private String verificationCode;

    /**
     * newPhone may be null or empty, in which case initViews leaves the field editable.
     */
    public static void start(Context context, String oldPhone, String newPhone) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        intent.putExtra("oldPhone", oldPhone);
        intent.putExtra("newPhone",newPhone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("修改工人手机号");

        oldPhone = getIntent().getStringExtra("oldPhone");
        newPhone = getIntent().getStringExtra("newPhone");
        // The declaration of newPhoneFixed further down has an initializer, but field initializers
        // run during construction, before initViews, so the value set here is the one that stays.
        newPhoneFixed = !TextUtils.isEmpty(newPhone);
        mEtNewPhone.setText(newPhone);
        mEtNewPhone.setEnabled(!newPhoneFixed);
    }

    @Override
    protected void initData() {

    }

    /**
     * Checks the fields newPhone and verificationCode, not the views, so callers must copy the
     * EditText text into them first. The first failing check shows its toast and returns false.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(newPhone)) {
            showToast("新手机号为空");
            return false;
        }

        if (!StringUtils.isPhoneNumber(newPhone)) {
            showToast("请输入正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            showToast("验证码为空");
            return false;
        }
        return true;
    }

    private void submitPhoneChange() {
        // Arguments go in the order new phone, old phone, code; oldPhone is passed as received
        // from the intent.
        ApiRequests.changePhone(
                newPhone,
                oldPhone,
                verificationCode
        )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse resp) {
                        // A null response is ignored. Code 0 counts as success; any other code
                        // shows the server message and keeps the screen open.
                        if (resp != null) {
                            if (resp.getCode() == 0) {
                                showToast("手机号修改成功");
                                // Posts Event(4) on the event bus so other subscribers can react
                                // before this screen finishes.
                                EventBusHelper.post(
                                        new Event(4)
                                );
                                finish();
                            } else {
                                showToast(resp.getMsg());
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to the base activity's addDisposable2 to be
                        // tracked there.
                        addDisposable2(d);
                    }
                });
    }

    // true when the new phone number came with the intent and cannot be edited
    private boolean newPhoneFixed = false;

    private void requestVerificationCode() {
        // Requests a code for newPhone as set by the click handler; the countdown starts only
        // after the server answers with code 0.
        ApiRequests.getSignUpCode(newPhone)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SignUpCodeResponse>() {
                    @Override
                    public void onNext(SignUpCodeResponse resp) {
                        if (resp != null) {
                            if (resp.getCode() == 0) {
                                mSendCode.startCountdown();
                                showToast("验证码已发送，请注意查收");
                            } else {
                                // A rejected request shows the server message in a one-button
                                // ConfirmDialog whose button only dismisses it.
                                ConfirmDialog dialog = new ConfirmDialog(activity);
                                dialog.setContentText(resp.getMsg());
                                dialog.setNegativeVisible(false);
                                dialog.setPositiveText("我知道了");
                                dialog.setPositiveClickListener(view -> dialog.dismiss());
                                dialog.show();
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    @OnClick({R.id.back, R.id.btn_next, R.id.send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }

            case R.id.btn_next: {
                // This read replaces any number taken from the intent. When the number was passed
                // in, the disabled field keeps it from being edited, so it comes back unchanged.
                newPhone = mEtNewPhone.getText().toString();
                verificationCode = mEtVerificationCode.getText().toString();
                if (validateInput()) {
                    submitPhoneChange();
                }
                break;
            }

            case R.id.send_code: {
                newPhone = mEtNewPhone.getText().toString();
                // Same number checks as validateInput, repeated here because no code is required
                // yet; for example, an empty field stops with a toast before any request is made.
                if (TextUtils.isEmpty(newPhone)) {
                    showToast("新手机号为空");
                    return;
                }

                if (!StringUtils.isPhoneNumber(newPhone)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                requestVerificationCode();
            }

        }
    }
}
