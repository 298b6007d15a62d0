package com.dralero.dev.rfcard;

import android.os.IInterface;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

/**
 * The RF (contactless) card service. Int results are status codes (negative = error, see
 * DeviceErrorUtil); BinderRet results carry a code and data.
 */
public interface IRFCard extends IInterface {
    BinderRet registerListener(CardStateListener listener) throws RemoteException;

    void halt() throws RemoteException;

    int verify(byte[] apdu) throws RemoteException;

    int write(byte[] capdu) throws RemoteException;

    BinderRet transceive(byte[] capdu) throws RemoteException;

    BinderRet transceiveRaw(byte[] capdu) throws RemoteException;

    BinderRet transceiveWithKey(byte[] capdu) throws RemoteException;

    BinderRet readUid() throws RemoteException;

    BinderRet reset() throws RemoteException;

    int getType() throws RemoteException;

    int getStatus() throws RemoteException;

    int getCardState() throws RemoteException;
}
