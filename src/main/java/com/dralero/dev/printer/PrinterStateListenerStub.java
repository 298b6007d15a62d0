/*
 * Receiving side of the printer state callback: a subclass implements onStarted and
 * onStateChanged, and onTransact unpacks incoming binder calls into them. asInterface gives
 * callers a PrinterStateListener for any binder, either the local object or a
 * PrinterStateListenerProxy wrapping a remote one.
 */
package com.dralero.dev.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PrinterStateListenerStub extends Binder implements PrinterStateListener {
    private static final String DESCRIPTOR = "com.dralero.dev.printer.IPrinterStateChangedListener";
    static final int TRANSACTION_onStarted = 1;
    static final int TRANSACTION_onStateChanged = 2;

    public PrinterStateListenerStub() {
        // Registers this object under the descriptor so that queryLocalInterface in asInterface
        // returns it directly within the same process.
        this.attachInterface(this, "com.dralero.dev.printer.IPrinterStateChangedListener");
    }

    public static PrinterStateListener asInterface(IBinder obj) {
        // A null binder gives a null listener, which is how PrinterStub receives a print call made
        // without one.
        if(obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface("com.dralero.dev.printer.IPrinterStateChangedListener");
            return (iin != null && iin instanceof PrinterStateListener?(PrinterStateListener)iin:new PrinterStateListenerProxy(obj));
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case TRANSACTION_onStarted:
                data.enforceInterface("com.dralero.dev.printer.IPrinterStateChangedListener");
                this.onStarted();
                reply.writeNoException();
                return true;
            case TRANSACTION_onStateChanged:
                data.enforceInterface("com.dralero.dev.printer.IPrinterStateChangedListener");
                // Arguments are read state first, then param, so the sender must write them in
                // that order.
                int _arg0 = data.readInt();
                String _arg1 = data.readString();
                this.onStateChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString("com.dralero.dev.printer.IPrinterStateChangedListener");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
