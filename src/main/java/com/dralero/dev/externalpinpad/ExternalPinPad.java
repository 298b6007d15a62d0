/*
 * Declares the operations a PIN pad service offers over binder: opening, closing and resetting the
 * device, loading and injecting keys, PIN entry, encryption, MAC calculation and checking, and
 * display. Some calls return a value directly, and others take a callback binder and return
 * nothing. Callers get an implementation through ExternalPinPadStub.asInterface, which returns
 * either the local object or an ExternalPinPadProxy.
 */
package com.dralero.dev.externalpinpad;

import android.os.IInterface;
import android.os.RemoteException;

public interface ExternalPinPad extends IInterface {

    boolean verify(int index, byte[] data) throws RemoteException;

    boolean checkKeyData(byte[] data) throws RemoteException;

    void downloadKey(byte[] keyData, byte indexKey, PinPadEncryptCallback callback) throws RemoteException;

    void startDisplay(String title, String message, PinPadDisplayCallback callback) throws RemoteException;

    byte[] getResult() throws RemoteException;

    byte[] encryptData(byte[] key, byte[] data, byte index, byte[] params, byte[] extra) throws RemoteException;

    /**
     * The implementation fills output. The proxy sends its length ahead and copies the service's
     * bytes back into it.
     */
    int getPinBlock(int index, int mode, byte flag, byte[] input, byte[] extra, byte[] output) throws RemoteException;

    boolean loadKey(int keyType, int keyIndex, int parentIndex, byte[] keyData, byte[] checkValue) throws RemoteException;

    void injectKey(byte keyType, byte[] data, byte keyIndex, byte mode, PinPadEncryptCallback callback) throws RemoteException;

    boolean close() throws RemoteException;

    void startPinEntry(boolean enabled, PinInfo pinInfo, PinPadInputPinCallback callback) throws RemoteException;

    void cancel() throws RemoteException;

    boolean open() throws RemoteException;

    boolean reset() throws RemoteException;

    byte[] getVersion() throws RemoteException;

    byte[] calcMac(byte keyIndex, byte mode, byte[] data, byte[] extra) throws RemoteException;

    boolean verifyMac(int index, byte[] data, byte[] mac) throws RemoteException;

    void startMac(MacInfo macInfo, PinPadEncryptDataCallback callback) throws RemoteException;
}
