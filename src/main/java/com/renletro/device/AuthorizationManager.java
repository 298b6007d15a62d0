/*
 * Connects to the authorization capability of the SDK's UI service and delivers its results to one
 * registered listener on the main thread. Construction fetches the SDK singleton and, only when
 * ensureConnected succeeds, looks up the "service_authorize" binder, creates a main-looper handler
 * and registers the callback with the remote service. The callback posts each result to that
 * handler, whose handleMessage passes arg1 to the listener.
 */
package com.renletro.device;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.renletro.authorize.AuthorizeService;
import com.renletro.authorize.AuthorizeServiceStub;
import com.renletro.wui.WuiService;

import sdkapi.AuthorizationApi;
import sdkapi.AuthorizationListener;
import error2.SdkException;

final class AuthorizationManager implements Handler.Callback, AuthorizationApi {
    private AuthorizeService authService;
    private AuthorizationListener listener;
    Handler handler = null;
    private String authorizeAction = "weipos.intent.action.authorize_dialog";
    private String authorDirectory = "/sdcard/author/";
    private AuthorizationCallback callback = new AuthorizationCallback(this);
    private WeiposSdk manager = null;

    protected AuthorizationManager() throws SdkException {
        manager = (WeiposSdk) WeiposSdk.getInstance();
        Log.i("AuthorizationManagerImp", "create AuthorizationManagerImp");
        if (this.manager.ensureConnected())
            initService();
    }

    private void initService() {
        Log.i("AuthorizationManagerImp", "init AuthorizationManagerImp");

        WuiService uiService = this.manager.getUiService();

        try {
            IBinder su = uiService.getServiceBinder("service_authorize");

            if (su != null) {
                this.authService = AuthorizeServiceStub.asInterface(su);
                this.handler = null;
                this.handler = new Handler(Looper.getMainLooper(), this);
                // Registering after the handler exists means results delivered right away are not
                // dropped by the callback's null-handler check.
                this.authService.registerCallback(this.callback);
            } else {
                // A missing binder leaves authService null and reports the unsupported capability
                // through the SDK's error path.
                this.manager.postError(String.format("不支持 %s能力！", new Object[] { "AuthorizationManager" }));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            this.manager.postError(e.getMessage());
        }
    }

    @Override
    public void registerListener(AuthorizationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (this.listener != null) {
            this.listener.onAuthorizationResult(msg.arg1);
        }

        // Returning false lets Handler also run its own handleMessage after this callback.
        return false;
    }
}
