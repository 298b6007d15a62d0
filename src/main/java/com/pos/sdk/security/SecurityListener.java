/*
 * Lists the nine security events sent across binder, each throwing RemoteException;
 * SecurityListenerProxy writes them into transactions, SecurityListenerStub reads them back, and
 * SecurityListenerRelay forwards them as handler messages.
 */
package com.pos.sdk.security;

import android.os.IInterface;
import android.os.RemoteException;

public interface SecurityListener extends IInterface {
    public void onKeyboardShow(byte[] output, int size) throws RemoteException;

    public void onKeyboardInput(int key) throws RemoteException;

    public void onPedPinBlockRet(int result, byte[] pinBlock) throws RemoteException;

    public void onPedVerifyPin(int result, byte[] output) throws RemoteException;

    public void onHwSensorTriggered(int voltageFlag, byte[] counter, byte[] timestamp) throws RemoteException;

    public void onHwSelfCheckRet(int CheckType, int ret) throws RemoteException;

    public void onInfo(int arg1, int arg2) throws RemoteException;

    public void onPedKeyManageRet(int type) throws RemoteException;

    public void onError(int arg1, int arg2) throws RemoteException;
}
