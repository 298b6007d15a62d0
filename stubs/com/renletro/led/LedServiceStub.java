// part C stand-in for the stub of the WeiPOS terminal's LED service (the device's service, not served; this terminal
// stand-in does not offer it, so the wrapper reports the capability as unsupported).
package com.renletro.led;

import android.os.Binder;
import android.os.IBinder;

public abstract class LedServiceStub extends Binder implements ILedService {

    public static ILedService asInterface(IBinder binder) {
        return binder instanceof ILedService ? (ILedService) binder : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
