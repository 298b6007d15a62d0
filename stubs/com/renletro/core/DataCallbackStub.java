// part C stand-in for the WeiPOS terminal's data callback stub (AIDL callback of the device's system service; not served).
package com.renletro.core;

import android.os.RemoteException;

public abstract class DataCallbackStub {

    public abstract void onData(byte[] buffer) throws RemoteException;
}
