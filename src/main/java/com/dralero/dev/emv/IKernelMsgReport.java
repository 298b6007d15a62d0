package com.dralero.dev.emv;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of the card (financial kernel) service: a report code and its data.
 */
public interface IKernelMsgReport extends IInterface {
    void onReport(int code, byte[] data) throws RemoteException;
}
