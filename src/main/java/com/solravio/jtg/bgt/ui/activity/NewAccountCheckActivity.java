/*
 * Lets the user hand the current account over to a new phone number. The user types the new
 * number, asks for a verification code, types the code and confirms the transfer in a dialog.
 * onViewClicked checks the inputs before either request. sendSignUpCode starts the code button's
 * countdown when the server answers with code 0. transferAccount sends the code, the old phone
 * from the "oldPhone" extra and the new account. On success, exitToLogin clears user data, opens
 * LoginActivity and calls finishAllActivities. Each request shows a loading indicator and hands
 * its subscription to addDisposable2.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.SignUpCodeResponse;
import com.solravio.jtg.bgt.helper.ActivityStackManager;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.CountdownView;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 移交账号
 * 新账号检验
 */
public class NewAccountCheckActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.original_phone)
    EditText mOriginalPhone;
    @BindView(R.id.send_code)
    CountdownView mSendCode;
    @BindView(R.id.original_pwd)
    EditText mOriginalPwd;

    /**
     * 移交账号
     * @param code 验证码
     * @param oldPhone 旧账号
     * @param account 新账号
     */
    private void transferAccount(String code, String oldPhone, String account){
        showLoading();
        ApiRequests.transferCode(code, oldPhone, account).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A null response is ignored. Code 0 means success; any other code shows
                        // the server's message as a toast.
                        if(response != null) {
                            if(response.getCode() == 0){
                                showToast("移交成功，请重新登录");
                                // The toast is shown before leaving, so the user sees the success
                                // message as the screen stack is torn down.
                                exitToLogin();
                            }else{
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
                        // The subscription is registered on the activity so it is tracked together
                        // with the activity's other requests.
                        NewAccountCheckActivity.this.addDisposable2(d);
                    }
                });
    }

    private void exitToLogin(){
        // Order of steps: local user data is cleared first, then the login screen is started, then
        // the stack manager is asked to finish all activities.
        MyApplication.getInstance().clearUserData();
        startActivity(new Intent(activity, LoginActivity.class));
        ActivityStackManager.getInstance().finishAllActivities();
    }

    /**
     * 请求发送验证码的接口
     */
    private void sendSignUpCode(String account){
        showLoading();
        // The code request goes through checkPhoneCanChange. The countdown starts only on code 0,
        // so a rejected number leaves the button ready to be pressed again.
        ApiRequests.checkPhoneCanChange(account)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SignUpCodeResponse>() {
                    @Override
                    public void onNext(SignUpCodeResponse response) {
                        if(response != null){
                            if(response.getCode() == 0){
                                mSendCode.startCountdown();
                            }else{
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
                        NewAccountCheckActivity.this.addDisposable2(d);
                    }
                });
    }

    private void submitTransfer(String code, String account, View view){
        // The old phone is read back from the extra that start() wrote. If the activity was opened
        // some other way, getStringExtra returns null.
        String oldPhone = getIntent().getStringExtra("oldPhone");
        transferAccount(code, oldPhone, account);
    }

    /**
     * This is the entry point that supplies the old phone. The "oldPhone" key must match the one
     * submitTransfer reads.
     */
    public static void start(Context context, String phone){
        Intent intent = new Intent(context, NewAccountCheckActivity.class);
        intent.putExtra("oldPhone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("新账号校验");
        // The countdown length is set before any click can call startCountdown.
        mSendCode.setTotalTime(60);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_account_check;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown on the code button when the screen is destroyed.
        mSendCode.stopCountdown();
    }

    @OnClick({R.id.back, R.id.send_code, R.id.finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.finish:
                // The finish and send_code branches both read the same new-account field. This
                // branch checks only that it is not empty, while send_code also checks the phone
                // format.
                String account = mOriginalPhone.getText().toString().trim();
                if(TextUtils.isEmpty(account)){
                    showToast("请填写新账号");
                    break;
                }
                String code = mOriginalPwd.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    showToast("请填写验证码");
                    break;
                }
                // Nothing is sent until the dialog's ensure button is pressed. The lambda uses the
                // code and account values taken at this click.
                new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                .setContentText("提交成功后，原账号将自动初始化，恢复至初始状态即可以登录，但没有任何项目信息，确定移交吗？")
                .setEnsureText("确定")
                .setEnsureClickListener(v -> submitTransfer(code, account, v))
                .show();
                break;
            case R.id.send_code:
                String phone = mOriginalPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    showToast("请填写新账号");
                    break;
                }
                // The format is checked only after the empty check, so an empty field gets the
                // "fill in" toast rather than the format toast.
                if(!StringUtils.isPhoneNumber(phone)){
                    showToast("账号格式不正确");
                    break;
                }
                sendSignUpCode(phone);
                break;
        }
    }
}
