// part C stand-in for the WeiPOS terminal's scanner callback stub (AIDL callback of the device's system service; not served).
package com.renletro.scan;

import android.os.RemoteException;

public abstract class ScanCallbackStub {

    public abstract void onScanResult(int result, String value) throws RemoteException;
}
