/*
 * Binder callback interface through which a serial service delivers received bytes.
 */
package com.dralero.dev.serial;

import android.os.IInterface;
import android.os.RemoteException;

public interface SerialReceiver extends IInterface {
    void onDataReceived(byte[] data) throws RemoteException;
}
