/*
 * Binder interface to open, write and close a serial port; each call returns an int status code.
 */
package com.dralero.dev.serial;

import android.os.IInterface;
import android.os.RemoteException;

public interface SerialDev extends IInterface {
    int close() throws RemoteException;

    int open(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowCtrl, SerialReceiver serialReceiver) throws RemoteException;

    int write(byte[] data) throws RemoteException;
}
