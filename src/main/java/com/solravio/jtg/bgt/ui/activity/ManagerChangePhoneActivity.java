/*
 * Screen where a manager enters a new phone number, asks for a verification code and then submits
 * the number with that code. The click handler checks the input and then calls either sendCode or
 * changePhone. Each of these builds a request from ApiRequests, applies
 * RxSchedulers.applySchedulers(), passes its Disposable to addDisposable2 and shows a loading
 * indicator that onComplete dismisses. A successful code request starts the countdown on the send
 * button. A successful change posts Event(2) through EventBusHelper, and the screen stays open.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.CountdownView;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ManagerChangePhoneActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_new_phone)
    EditText mEtNewPhone;
    @BindView(R.id.send_code)
    CountdownView mSendCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_next)
    TextView mBtnNext;

    /**
     * Nothing is loaded when the screen opens; every request starts from a click.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_change_phone;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("新账号校验");
    }

    @OnClick({R.id.back, R.id.send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        // The binding class routes clicks on back, send_code and btn_next here, and they are told
        // apart by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_code:
                String phone = StringUtils.getText(mEtNewPhone);
                // The empty check runs first, so isPhoneNumber is never called on blank text. A
                // blank field and a malformed number get the same toast.
                if (TextUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                sendCode(phone);
                break;
            case R.id.btn_next:
                // The number is read from the field again here. What gets submitted is whatever
                // the field holds now, not the value that was passed to sendCode.
                String phoneNext = StringUtils.getText(mEtNewPhone);
                if (TextUtils.isEmpty(phoneNext) || !StringUtils.isPhoneNumber(phoneNext)) {
                    showToast("手机号格式不正确");
                    return;
                }
                String code = StringUtils.getText(mEtVerificationCode);
                // Only emptiness is checked for the code; any length or format rule for it is not
                // enforced on this side.
                if (TextUtils.isEmpty(code)) {
                    showToast("请填写验证码");
                    return;
                }
                changePhone(phoneNext, code);
                break;
            default:
                break;
        }
    }

    /**
     * The countdown on mSendCode starts only when the response code is 0. Any other code passes
     * the server message to showToast and leaves the button as it is.
     */
    private void sendCode(String phone) {
        showLoading();
        ApiRequests.sendManagerChangePhoneCode(phone).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base activity's addDisposable2 as soon as the
                // request starts.
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // A null response shows no toast and starts no countdown; only onComplete then
                // runs and hides the loading indicator.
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
            public void onError(Throwable e) {
                // The failure path goes to showError; dismissLoading is called only from
                // onComplete.
                showError(e);
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    /**
     * Sends the phone number and code to verifyMobileCode. The result is reported through a toast
     * and, on success, an EventBus event; this activity does not finish itself.
     */
    private void changePhone(String phone, String code) {
        showLoading();
        ApiRequests.verifyMobileCode(phone, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("变更成功");
                                // Event(2) is posted through EventBusHelper, so any subscriber
                                // that handles this value can react to the changed number.
                                EventBusHelper.post(new Event(2));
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
}
