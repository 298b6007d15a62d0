/*
 * Obtains the beep service proxy from the SDK's UI service, only when the SDK singleton can ensure
 * a connection at construction time; otherwise service stays null. A null binder from the lookup
 * is reported as an unsupported capability through the SDK's error path, and a remote failure is
 * printed and reported with its message.
 */
package com.renletro.device;

import android.os.IBinder;
import android.os.RemoteException;

import com.renletro.beep.BeepService;
import com.renletro.beep.BeepServiceStub;
import com.renletro.wui.WuiService;

import sdkapi.BeepApi;
import error2.SdkException;

final class BeepManager implements BeepApi {
    private BeepService service;
    private WeiposSdk manager = null;

    BeepManager() throws SdkException {
        this.manager = (WeiposSdk) WeiposSdk.getInstance();
        if (this.manager.ensureConnected()) {
            initService();
        }
    }

    private void  initService() throws SdkException {
        WuiService uiService = this.manager.getUiService();
        try {
            IBinder su = uiService.getServiceBinder("service_beep");
            if (su != null) {
                this.service = BeepServiceStub.asInterface(su);
            } else {
                this.manager.postError(String.format("不支持 %s能力！", new Object[] { "BeepManager" }));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            this.manager.postError(e.getMessage());
        }
    }
}
