package com.dralero.dev.emv;

import android.os.IInterface;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

/**
 * The EMV core service, as EmvOperations calls it. Int results are status codes (negative =
 * error); BinderRet results carry a code and data.
 */
public interface IEmvKernelService extends IInterface {
    int setTagListener(byte number, IEmvCallback callback) throws RemoteException;

    BinderRet processRecord(byte[] data) throws RemoteException;

    BinderRet decryptData(byte[] data) throws RemoteException;

    BinderRet encryptData(byte[] data) throws RemoteException;

    int setReportListener(byte timeout, IEmvCallback callback) throws RemoteException;

    int resetKernel() throws RemoteException;

    int startOnlineProcess(byte sessionType, byte cardType, IEmvCallback callback) throws RemoteException;

    int getCapability() throws RemoteException;

    int getErrorCode() throws RemoteException;

    BinderRet readAidList() throws RemoteException;

    int getStatus() throws RemoteException;

    int getKernelVersion() throws RemoteException;

    int startTransaction(byte slot, byte voltage, byte[] atr, IEmvCallback callback) throws RemoteException;

    BinderRet processData(byte[] apdu) throws RemoteException;

    int selectApplication(byte apdu) throws RemoteException;

    BinderRet queryTag(byte sId, byte requests) throws RemoteException;

    int runKernel(byte[] tlvs, IEmvCallback callback) throws RemoteException;

    BinderRet readConfig() throws RemoteException;

    int verifyData(byte[] keys) throws RemoteException;

    int setTag(byte keyIndex, byte[] data) throws RemoteException;

    int writeTag(byte keyIndex, byte[] data) throws RemoteException;

    int loadAid(byte[] aid) throws RemoteException;

    int registerListener(IEmvCallback callback) throws RemoteException;
}
