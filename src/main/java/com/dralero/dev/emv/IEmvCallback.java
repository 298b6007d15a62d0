package com.dralero.dev.emv;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of the EMV core service: a result code and its data.
 */
public interface IEmvCallback extends IInterface {
    void onResult(int code, byte[] data) throws RemoteException;
}
