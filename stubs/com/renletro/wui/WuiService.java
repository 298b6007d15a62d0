// part C stand-in for the WeiPOS terminal's UI service interface (an AIDL interface of the device's system service; not served).
package com.renletro.wui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface WuiService extends IInterface {

    /** The terminal's device information as JSON. */
    String getDeviceInfo() throws RemoteException;

    /** The binder of a sub-service (service_print, service_magnetic ...), or null when the terminal lacks it. */
    IBinder getServiceBinder(String name) throws RemoteException;
}
