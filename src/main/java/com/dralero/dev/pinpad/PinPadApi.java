/*
 * Binder interface of the pin pad service, implemented locally through PinPadStub and reached
 * remotely through PinPadProxy. Most operations return an int status or a BinderRet, getTime
 * returns a long, and the rest return nothing. Every method can throw RemoteException when the
 * binder call fails.
 */
package com.dralero.dev.pinpad;

import android.os.IInterface;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public interface PinPadApi extends IInterface {
    int calcDes(byte mode, byte keyIndex, byte[] data, byte[] extra) throws RemoteException;

    BinderRet computeEds(EDSCmd cmd) throws RemoteException;

    int encryptBlock(int mode, int keyIndex, int keyType, byte[] data, byte[] extra) throws RemoteException;

    /**
     * The listener travels as a binder, and PIN events come back through its methods rather than
     * through a return value.
     */
    void getPin(GetPinCmd cmd, PinEventListener listener) throws RemoteException;

    BinderRet getCheckValue(byte[] data) throws RemoteException;

    BinderRet getDeviceInfo() throws RemoteException;

    BinderRet getKeyData(byte[] data) throws RemoteException;

    BinderRet getMac(GetMacCmd cmd) throws RemoteException;

    long getTime() throws RemoteException;

    BinderRet getStatus() throws RemoteException;

    int loadKeyBlock(int mode, int keyIndex, int keyType, byte[] data, byte[] extra) throws RemoteException;

    int loadWorkingKey(int keyIndex, byte[] data, byte[] extra) throws RemoteException;

    BinderRet processData(byte[] data) throws RemoteException;

    void reset() throws RemoteException;

    BinderRet rsaCrypt(EDRSACmd cmd) throws RemoteException;

    int setKeyboardMode(int mode) throws RemoteException;

    int setTime(long time) throws RemoteException;

    int signPin(PINSignCmd cmd) throws RemoteException;

    void clearKeys() throws RemoteException;

    /**
     * The callback is sent as a binder, and test progress comes back through its methods.
     */
    void startProduceTest(byte mode, ProduceTestCallback callback) throws RemoteException;

    BinderRet transformData(byte[] data) throws RemoteException;

    int updateKey(int keyIndex, int keyType, byte[] data, byte[] extra) throws RemoteException;

    int verifyMac(int keyIndex, byte[] data, byte[] extra) throws RemoteException;

    int verifyPinBlock(byte mode, byte keyIndex, byte keyType, byte[] data, byte[] extra) throws RemoteException;
}
