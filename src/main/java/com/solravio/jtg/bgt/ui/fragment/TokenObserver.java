/*
 * Receives the final response of the login chain and acts on its code. Code 0 with a token saves
 * the account, tokens and user ID, and then calls loadUserInfo. Code 2, produced by
 * TokenCheckFunction, opens a dialog leading to the password change screen. HTTP errors are mapped
 * to messages. It reads the fragment's mode and password field and writes through the fragment's
 * saveValue and MmkvStore.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.calririo.BaseDialog;

import com.google.gson.Gson;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.StringResponse;
import com.solravio.jtg.bgt.entity.TokenResponse;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.ui.activity.ModifyPwdActivity;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

class TokenObserver implements Observer<TokenResponse> {
    final LoginFragment fragment;
    final String account;

    TokenObserver(LoginFragment fragment, String account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable2(d);
    }

    @Override
    public void onNext(TokenResponse tokenResponse) {
        // Code 0 with an empty access token does nothing, and any other code shows the response
        // message.
        switch (tokenResponse.getCode()) {
            case 0:
                if (!TextUtils.isEmpty(tokenResponse.getAccess_token())) {
                    final Object oldAccount = fragment.getValue("account", "");
                    // The comparison must run before the account is overwritten below; a new
                    // account resets the saved main-screen state that loadUserInfo reads.
                    if (!account.equals(oldAccount)) {
                        // 切换账号时重置主页状态
                        fragment.saveValue("main_activity_state2", -1);
                        // MMKV
                        MmkvStore.getInstance(fragment.requireContext())
                                .putGeneralValue("main_activity_state2", -1);
                    }

                    fragment.saveValue("token3", tokenResponse.getAccess_token());
                    // MMKV
                    MmkvStore.getInstance(fragment.requireContext())
                            .putGeneralValue("token3", tokenResponse.getAccess_token());

                    // save account
                    fragment.saveValue("account", account);
                    fragment.saveValue("phone", tokenResponse.getUsername());

                    // The password is read from the field when the response arrives and is saved
                    // only in password mode.
                    if (fragment.passwordLoginMode) {
                        // save password
                        String pwd = StringUtils.getText(fragment.mPassword);
                        fragment.saveValue("password", pwd);
                    }

                    // 用户ID
                    fragment.saveValue("user_uid", tokenResponse.getUser_uid());
                    // MMKV
                    MmkvStore.getInstance(fragment.requireContext())
                            .putGeneralValue("user_uid", tokenResponse.getUser_uid());

                    // 新刷新令牌
                    fragment.saveValue("refresh_token", tokenResponse.getRefresh_token());
                    // MMKV
                    MmkvStore.getInstance(fragment.requireContext())
                            .putGeneralValue("refresh_token", tokenResponse.getRefresh_token());

                    // Called last, so the tokens and user ID are stored before the profile request
                    // runs.
                    fragment.loadUserInfo();
                }
                break;
            case 2:
                new SingleButtonDialogs.SingleButtonBuilder(fragment.getContext())
                        .setTitleLegacy("安全提示")
                        .setContentTextLegacy(String.format("您当前的密码不符合国家安全标准，请去修改密码\n（密码要求：%s）", fragment.getString(R.string.valid_password_tip)))
                        .setEnsureTextLegacy("修改密码")
                        .setOnClickListener(R.id.tv_ensure, (b, v) -> openModifyPassword(account, b, v))
                        .show();
                break;
            default:
                fragment.showToast(tokenResponse.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            // A 426 response body is parsed as a JSON StringResponse and its message is shown. A
            // read failure only prints the stack trace, and loading is dismissed in both cases.
            if (code == 426) {
                ResponseBody responseBody = httpException.response().errorBody();

                try {
                    Gson gson = new Gson();
                    StringResponse rsp = gson.fromJson(responseBody.string(), StringResponse.class);
                    fragment.showToast(rsp.getMsg());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                fragment.dismissLoading();
            } else {
                // A 401 shows an account-missing message. Any other HTTP code, and any non-HTTP
                // error, goes to showError.
                if (code == 401) {
                    fragment.showToast("账号不存在,请先注册!");
                    fragment.dismissLoading();
                } else {
                    fragment.showError(e);
                }
            }
        } else {
            fragment.showError(e);
        }
    }

    @Override
    public void onComplete() {
        fragment.dismissLoading();
    }


    /**
     * Opens the password change screen for this account from the fragment with request code 153,
     * then closes the dialog.
     */
    private void openModifyPassword(String account, BaseDialog dialog, View v) {
        ModifyPwdActivity.start(fragment, account, 153);
        dialog.dismiss();
    }
}
