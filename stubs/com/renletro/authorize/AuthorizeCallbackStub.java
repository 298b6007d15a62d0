// part C stand-in for the WeiPOS terminal's authorize callback stub (AIDL callback of the device's system service; not served).
package com.renletro.authorize;

import android.os.RemoteException;

public abstract class AuthorizeCallbackStub {

    public abstract void onResult(int result) throws RemoteException;
}
