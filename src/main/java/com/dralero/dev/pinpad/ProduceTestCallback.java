/*
 * Binder interface through which a production test reports progress messages, a failure code and
 * message, or success.
 */
package com.dralero.dev.pinpad;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProduceTestCallback extends IInterface {
    void onFailed(int code, String message) throws RemoteException;

    void onMessage(String message) throws RemoteException;

    void onSuccess() throws RemoteException;
}
