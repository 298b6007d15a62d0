// part C stand-in for the AIDL interface of the Yifeng POS service (named PosService by its role; the code had an obfuscated name; not
// served): c2 searches for a card, qc sends an APDU (answer: 2-byte length, low first, then the
// card's answer), Ic closes the field.
package com.yifengcom.yfpos.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface PosService extends IInterface {
    byte[] c2(int timeoutSeconds) throws RemoteException;

    byte[] qc(byte[] data, int slot) throws RemoteException;

    void Ic() throws RemoteException;
}
