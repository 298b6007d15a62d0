package com.dralero.dev.emv;

import android.os.IInterface;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

/**
 * The card (financial kernel) service, as CardApi calls it. Int results are status codes
 * (negative = error); BinderRet results carry a code and data. Reports arrive through the
 * IKernelMsgReport passed in.
 */
public interface IFinancialKernelCmd extends IInterface {
    int verifyPin(byte[] pin, IKernelMsgReport report) throws RemoteException;

    int loadConfig(byte[] data, IKernelMsgReport report) throws RemoteException;

    BinderRet generateCryptogram(byte slotNo, byte onlineFlag, IKernelMsgReport report) throws RemoteException;

    BinderRet readCardInfo(byte keyFlag, IKernelMsgReport report) throws RemoteException;

    BinderRet getPublicKey(byte keyFlag, IKernelMsgReport report) throws RemoteException;

    BinderRet getIssuerData(byte keyFlag, IKernelMsgReport report) throws RemoteException;

    BinderRet fetchTrack(byte[] command) throws RemoteException;

    int getCardState(byte mode) throws RemoteException;

    int checkExpiry(byte[] pin, IKernelMsgReport report) throws RemoteException;

    int sendCommand(byte[] cvm, IKernelMsgReport report) throws RemoteException;

    int processOnline(byte[] auth, IKernelMsgReport report) throws RemoteException;

    int getTransactionData(byte[] cipher, IKernelMsgReport report) throws RemoteException;

    int authenticateOffline(byte[] keys, IKernelMsgReport report) throws RemoteException;

    int readRecord(byte[] mks, IKernelMsgReport report) throws RemoteException;

    int initKernel(byte[] accountTypeInfo, IKernelMsgReport report) throws RemoteException;
}
