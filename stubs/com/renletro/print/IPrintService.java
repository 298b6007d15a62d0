// part C stand-in for the WeiPOS terminal's printer service interface (an AIDL interface of the device's system service; not served).
package com.renletro.print;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPrintService extends IInterface {

    void register(String packageName) throws RemoteException;

    void setCallback(PrintCallbackStub callback) throws RemoteException;

    /** data is a PNG image; align is the ordinal of api.ImageAlign. */
    void printImage(byte[] data, int align) throws RemoteException;

    /** align, size and style are the ordinals of api.TextAlign, TextSize and TextStyle. */
    void printText(String text, int align, int size, int style, int reserved) throws RemoteException;

    void submitPrint() throws RemoteException;
}
