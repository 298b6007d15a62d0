// part C stand-in for the WeiPOS terminal's authorize service (service_authorize; the device's licence check,
// not served). Like a licence server that cannot be reached, it refuses every app: each registered callback is
// answered with REFUSED at once.
package com.renletro.authorize;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public class AuthorizeServiceStub extends Binder implements AuthorizeService {
    /** The result code of a refused authorization. */
    public static final int REFUSED = 0;

    public static AuthorizeService asInterface(IBinder binder) {
        return binder instanceof AuthorizeService ? (AuthorizeService) binder : null;
    }

    @Override
    public void registerCallback(AuthorizeCallbackStub callback) throws RemoteException {
        callback.onResult(REFUSED);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
