// part C stand-in for the stub of the WeiPOS terminal's beeper service (the device's service, not served; this terminal
// stand-in does not offer it, so the wrapper reports the capability as unsupported).
package com.renletro.beep;

import android.os.Binder;
import android.os.IBinder;

public abstract class BeepServiceStub extends Binder implements BeepService {

    public static BeepService asInterface(IBinder binder) {
        return binder instanceof BeepService ? (BeepService) binder : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
