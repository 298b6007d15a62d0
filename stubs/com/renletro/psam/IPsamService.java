// part C stand-in for the WeiPOS terminal's PSAM service interface (an AIDL interface of the device's system service; not served).
package com.renletro.psam;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPsamService extends IInterface {

    void register(String packageName) throws RemoteException;
}
