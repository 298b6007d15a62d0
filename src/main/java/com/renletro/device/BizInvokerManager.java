/*
 * Connects to the business-invoke service of the SDK's UI service and relays its two callback
 * kinds to a listener on the main thread. When the connection is ensured at construction, the
 * "service_biz_invoke" binder is looked up, a main-looper handler is created and the callback is
 * registered under the app's package name. InvokerCallback packs each remote call into an Object
 * array message, and handleMessage unpacks it by message code.
 */
package com.renletro.device;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.renletro.bizinvoke.BizInvokeService;
import com.renletro.bizinvoke.BizInvokeServiceStub;
import com.renletro.wui.WuiService;

import sdkapi.BizInvokerApi;
import sdkapi.InvokeListener;

final class BizInvokerManager implements Handler.Callback, BizInvokerApi {
    private BizInvokeService invoker;
    private InvokeListener listener;
    private InvokerCallback callback = new InvokerCallback(this);
    Handler handler = null;
    private WeiposSdk manager = null;

    protected BizInvokerManager() {
        this.manager = (WeiposSdk) WeiposSdk.getInstance();

        if (this.manager.ensureConnected())
            initInvoker();
    }

    private void initInvoker() {
        if (this.manager.isConnected()) {
            WuiService uiService = this.manager.getUiService();
            try {
                IBinder su = uiService.getServiceBinder("service_biz_invoke");
                if (su != null) {
                    this.invoker = BizInvokeServiceStub.asInterface(su);
                    this.handler = new Handler(Looper.getMainLooper(), this);
                    this.invoker.register(this.manager.getPackageName(), this.callback);
                } else {
                    this.manager.postError(String.format("不支持 %s能力！", new Object[] { "BizServiceInvoker" }));
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.manager.postError(e.getMessage());
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages without a payload are ignored, as are codes other than 0 and 1.
        if ((msg != null) && (msg.obj != null)) {
            Object[] result;
            switch (msg.what) {
                case 0:
                    // Code 0 carries {success text, error text, data bytes} in that order,
                    // matching InvokerCallback.onResponse.
                    result = (Object[]) msg.obj;
                    String succ = (String) result[0];
                    String error = (String) result[1];
                    byte[] data = (byte[]) result[2];
                    if (this.listener != null)
                        this.listener.onResponse(succ, error, data);
                    break;
                case 1:
                    // Code 1 carries a boxed success flag and an id string, as built by
                    // InvokerCallback.onFinished.
                    result = (Object[]) msg.obj;
                    boolean success = ((Boolean) result[0]).booleanValue();
                    String id = (String) result[1];
                    if (this.listener != null)
                        this.listener.onFinished(success, id);
                    break;
            }

        }

        return false;
    }
}
