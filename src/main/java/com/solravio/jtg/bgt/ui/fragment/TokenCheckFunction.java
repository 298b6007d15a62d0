/*
 * Connects the two login requests built in LoginFragment.login. When the first response carries a
 * non-empty access token, the token is saved under "new_token2" and the second request becomes the
 * stream's result. Otherwise the first response is replaced with a new TokenResponse whose code
 * tells TokenObserver what to show.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;

import com.solravio.jtg.bgt.entity.TokenResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TokenCheckFunction implements Function<TokenResponse, ObservableSource<TokenResponse>> {
    final LoginFragment fragment;
    final Observable secondaryLogin;

    TokenCheckFunction(LoginFragment fragment, Observable secondaryLogin) {

        this.fragment = fragment;
        this.secondaryLogin = secondaryLogin;
    }

    @Override
    public ObservableSource<TokenResponse> apply(TokenResponse tokenResponse) throws Exception {
        String newToken = tokenResponse.getAccess_token();
        if (!TextUtils.isEmpty(newToken)) {
            fragment.saveValue("new_token2", newToken);
            return secondaryLogin;
        } else {
            // Code 2 triggers TokenObserver's change-password dialog. Any other message is wrapped
            // with code 1, which falls to TokenObserver's default toast.
            if (TextUtils.equals("密码不符合规则", tokenResponse.getMsg())) {
                TokenResponse errRsp = new TokenResponse();
                errRsp.setCode(2);
                return Observable.just(errRsp);
            } else {
                TokenResponse wrappedRsp = new TokenResponse();
                wrappedRsp.setCode(1);
                wrappedRsp.setMsg(tokenResponse.getMsg());
                return Observable.just(wrappedRsp);
            }
        }
    }

}
