/*
 * Declares the printer operations callable across a binder: a status query, raw text and bitmap
 * printing with an optional state listener, and a density setting. PrinterProxy and PrinterStub
 * implement it.
 */
package com.dralero.dev.printer;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinter extends IInterface {
    int getStatus() throws RemoteException;

    void printRawText(byte[] data, PrinterStateListener callback) throws RemoteException;

    void printBitmapWithAlign(Bitmap bmp, int align, PrinterStateListener callback) throws RemoteException;

    void printBitmapWithMode(Bitmap bitmap, int mode, PrinterStateListener callback) throws RemoteException;

    void setPrintDensity(int level) throws RemoteException;

    void printRawTextWithLines(byte[] content, int linesSpacing, PrinterStateListener callback) throws RemoteException;
}
