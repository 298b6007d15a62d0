package com.dralero.dev.pinpad;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of a PIN entry started by PinPadApi.getPin.
 */
public interface PinEventListener extends IInterface {
    void updateMask(int length) throws RemoteException;

    void onPinBlock(byte[] pinBlock) throws RemoteException;

    void onCancel() throws RemoteException;

    void onFailed(int code, String message) throws RemoteException;
}
