// part C stand-in for the stub of the WeiPOS terminal's PSAM service (the device's service, not served; this terminal
// stand-in does not offer it, so the wrapper reports the capability as unsupported).
package com.renletro.psam;

import android.os.Binder;
import android.os.IBinder;

public abstract class PsamServiceStub extends Binder implements IPsamService {

    public static IPsamService asInterface(IBinder binder) {
        return binder instanceof IPsamService ? (IPsamService) binder : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
