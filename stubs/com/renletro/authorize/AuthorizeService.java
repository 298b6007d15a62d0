// part C stand-in for the WeiPOS terminal's authorize service interface (an AIDL interface of the device's system service; not served).
package com.renletro.authorize;

import android.os.IInterface;
import android.os.RemoteException;

public interface AuthorizeService extends IInterface {

    /** The callback receives the result code of this app's authorization. */
    void registerCallback(AuthorizeCallbackStub callback) throws RemoteException;
}
