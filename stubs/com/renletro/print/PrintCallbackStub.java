// part C stand-in for the WeiPOS terminal's print callback stub (AIDL callback of the device's system service; not served).
package com.renletro.print;

import android.os.RemoteException;

public abstract class PrintCallbackStub {

    public abstract void onResult(int result, String text) throws RemoteException;
}
