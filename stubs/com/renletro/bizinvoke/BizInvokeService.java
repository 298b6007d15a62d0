// part C stand-in for the WeiPOS terminal's business invoke service interface (an AIDL interface of the device's system service; not served).
package com.renletro.bizinvoke;

import android.os.IInterface;
import android.os.RemoteException;

public interface BizInvokeService extends IInterface {

    void register(String packageName, BizInvokeCallbackStub callback) throws RemoteException;
}
