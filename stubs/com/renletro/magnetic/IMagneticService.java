// part C stand-in for the WeiPOS terminal's magnetic card reader interface (an AIDL interface of the device's system service; not served).
package com.renletro.magnetic;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMagneticService extends IInterface {

    void register(String packageName) throws RemoteException;

    /** The raw head buffer of the last swipe, or null when no card was swiped. */
    byte[] readData() throws RemoteException;
}
