// part C stand-in for the WeiPOS terminal's business invoke callback stub (AIDL callback of the device's system service; not served).
package com.renletro.bizinvoke;

import android.os.RemoteException;

public abstract class BizInvokeCallbackStub {

    public abstract void onResponse(String succ, String error, byte[] data) throws RemoteException;

    public abstract void onFinished(boolean succ, String error) throws RemoteException;
}
