/*
 * Service side of the printer binder interface: a subclass implements the IPrinter methods, and
 * onTransact turns each incoming call code into the matching method, reading arguments in the same
 * order PrinterProxy writes them. asInterface hands callers in the same process the service object
 * itself and wraps a remote binder in PrinterProxy, so callers use IPrinter either way.
 */
package com.dralero.dev.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Printer interface.
 */
public abstract class PrinterStub extends Binder implements IPrinter {
    private static final String DESCRIPTOR = "com.dralero.dev.printer.IPrinter";
    /**
     * Transaction codes shared with PrinterProxy; both sides must use the same numbers, and code 3
     * maps to printBitmapWithAlign.
     */
    static final int TRANSACTION_printRawText = 1;
    static final int TRANSACTION_getStatus = 2;
    static final int TRANSACTION_printBitmap = 3;
    static final int TRANSACTION_printBitmapWithMode = 4;
    static final int TRANSACTION_setPrintDensity = 5;
    static final int TRANSACTION_printRawTextWithLines = 6;

    public PrinterStub() {
        this.attachInterface(this, "com.dralero.dev.printer.IPrinter");
    }

    public static IPrinter asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            // queryLocalInterface finds this object only when it lives in the caller's process and
            // was attached in the constructor; otherwise calls go through a proxy over the binder.
            IInterface iin = obj.queryLocalInterface("com.dralero.dev.printer.IPrinter");
            return (((iin != null) && (iin instanceof IPrinter)) ? (IPrinter) iin : new PrinterProxy(obj));
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.dralero.dev.printer.IPrinter");
                return true;
            }
            case TRANSACTION_printRawText: {
                // enforceInterface throws if the caller's interface token is not this descriptor,
                // so a mismatched client never reaches the method.
                data.enforceInterface("com.dralero.dev.printer.IPrinter");
                byte[] _arg0 = data.createByteArray();
                // A null binder yields a null listener, which is passed on to printRawText as is.
                PrinterStateListener _arg1 = PrinterStateListenerStub
                        .asInterface(data.readStrongBinder());
                printRawText(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getStatus: {
                data.enforceInterface("com.dralero.dev.printer.IPrinter");
                int _result = getStatus();
                reply.writeNoException();
                // The result goes after the no-exception header because the proxy reads the
                // exception first and then the int.
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_printBitmap: {
                data.enforceInterface("com.dralero.dev.printer.IPrinter");
                Bitmap _arg0;
                // The leading flag tells whether a Bitmap follows; with 0, no bitmap data is read
                // and the method receives null.
                if (0 != data.readInt()) {
                    _arg0 = Bitmap.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                int _arg1 = data.readInt();
                PrinterStateListener _arg2 = PrinterStateListenerStub
                        .asInterface(data.readStrongBinder());
                printBitmapWithAlign(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_printBitmapWithMode: {
                data.enforceInterface("com.dralero.dev.printer.IPrinter");
                Bitmap _arg0;
                if (0 != data.readInt()) {
                    _arg0 = Bitmap.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                int _arg1 = data.readInt();
                PrinterStateListener _arg2 = PrinterStateListenerStub
                        .asInterface(data.readStrongBinder());
                printBitmapWithMode(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setPrintDensity: {
                data.enforceInterface("com.dralero.dev.printer.IPrinter");
                int _arg0 = data.readInt();
                setPrintDensity(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_printRawTextWithLines: {
                data.enforceInterface("com.dralero.dev.printer.IPrinter");

                byte[] _arg0 = data.createByteArray();
                int _arg1 = data.readInt();
                PrinterStateListener _arg2 = PrinterStateListenerStub
                        .asInterface(data.readStrongBinder());
                // The int read second is passed as the line spacing argument; the proxy sends it
                // under the name heightPx.
                printRawTextWithLines(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            default:
                // Unknown codes fall to Binder.onTransact, which handles system codes and returns
                // false for the rest.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
