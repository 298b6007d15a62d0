/*
 * Handles the register-app reply for AuthorizeLoginActivity. On code 0 it relaunches the caller,
 * broadcasts a success result that carries the stored "new_token2" value as "gg_token", and closes
 * the activity after 500 ms. Any other code shows the server message as a toast. Errors go to
 * showError, and completion hides the loading indicator.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.solravio.jtg.bgt.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AuthorizeLoginObserver implements Observer<BaseResponse> {
    final AuthorizeLoginActivity activity;

    AuthorizeLoginObserver(AuthorizeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable2(d);
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.getCode() == 0) {
            activity.backToCallerApp();
            //授权成功
            Intent authIntent = new Intent();
            authIntent.setAction(AuthorizeLoginActivity.AUTH_ACTION);
            // Limits delivery to the verified caller package. When callerPackage returns null, no
            // success broadcast is sent, but the activity still closes.
            authIntent.setPackage(callerPackage());
            authIntent.putExtra("code", 0);
            authIntent.putExtra("msg", "授权成功");
            authIntent.putExtra("gg_token", (String) activity.getValue("new_token2", ""));
            if (authIntent.getPackage() != null) {
                activity.sendBroadcast(authIntent);
            }
            activity.finishDelayed();
        } else {
            activity.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.showError(e);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

    /** appId, when it is the installed app whose name the user agreed to (appName); else null. */
    private String callerPackage() {
        Uri uri = activity.getIntent().getData();
        // Reads appId and appName from the launch URI again rather than from the activity's
        // fields.
        String appId = uri != null ? uri.getQueryParameter("appId") : null;
        PackageManager packageManager = activity.getPackageManager();
        try {
            // Example: an appId that names an installed package whose label equals appName returns
            // appId. A different label, an unknown package (NameNotFoundException) or a null appId
            // returns null.
            return appId != null && TextUtils.equals(packageManager.getApplicationLabel(packageManager.getApplicationInfo(appId, 0)),
                    uri.getQueryParameter("appName")) ? appId : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
