// part C stand-in for the stub of the WeiPOS terminal's business invoke service (the device's service, not served; this terminal
// stand-in does not offer it, so the wrapper reports the capability as unsupported).
package com.renletro.bizinvoke;

import android.os.Binder;
import android.os.IBinder;

public abstract class BizInvokeServiceStub extends Binder implements BizInvokeService {

    public static BizInvokeService asInterface(IBinder binder) {
        return binder instanceof BizInvokeService ? (BizInvokeService) binder : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
