// part C stand-in for the stub of the WeiPOS terminal's scanner service (the device's service, not served; this terminal
// stand-in does not offer it, so the wrapper reports the capability as unsupported).
package com.renletro.scan;

import android.os.Binder;
import android.os.IBinder;

public abstract class ScanServiceStub extends Binder implements IScanService {

    public static IScanService asInterface(IBinder binder) {
        return binder instanceof IScanService ? (IScanService) binder : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
