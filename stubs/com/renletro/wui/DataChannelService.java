// part C stand-in for the WeiPOS terminal's data channel interface (an AIDL interface of the device's system service; not served).
package com.renletro.wui;

import android.os.IInterface;
import android.os.RemoteException;

import com.renletro.core.DataCallbackStub;

public interface DataChannelService extends IInterface {

    /** Subscribes the package to the data the terminal sends it. */
    void register(String packageName, DataCallbackStub callback) throws RemoteException;
}
