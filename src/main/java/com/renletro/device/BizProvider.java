/*
 * Obtains a business-invoke service proxy for the provider side, using the same
 * "service_biz_invoke" binder as the invoker but registering no callback. The lookup runs only if
 * the SDK can ensure a connection at construction and the UI service binder is then alive.
 */
package com.renletro.device;

import android.os.IBinder;
import android.os.RemoteException;

import com.renletro.bizinvoke.BizInvokeService;
import com.renletro.bizinvoke.BizInvokeServiceStub;
import com.renletro.wui.WuiService;

import sdkapi.BizProviderApi;

final class BizProvider implements BizProviderApi {
    private BizInvokeService invoker;
    private WeiposSdk manager = null;

    BizProvider() {
        this.manager = (WeiposSdk) WeiposSdk.getInstance();
        if (this.manager.ensureConnected())
            initProvider();
    }

    private void initProvider() {
        if (this.manager.isConnected()) {
            WuiService uiService = this.manager.getUiService();
            try {
                IBinder su = uiService.getServiceBinder("service_biz_invoke");
                if (su != null) {
                    this.invoker = BizInvokeServiceStub.asInterface(su);
                } else {
                    // A null binder leaves invoker null and reports the unsupported capability
                    // through the SDK's error path.
                    this.manager.postError(String.format("不支持 %s能力！", new Object[] { "BizServiceProvder" }));
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                this.manager.postError(e.getMessage());
            }
        }
    }
}
