/*
 * Client side of the printer binder interface: each IPrinter call is packed into a Parcel, sent
 * with transact under the code PrinterStub assigns to it, and the reply is checked for a remote
 * exception before any result is read. The order of writes in each method must match the order in
 * which PrinterStub.onTransact reads them. Both parcels are recycled in a finally block, so they
 * go back to the pool even when the call throws.
 */
package com.dralero.dev.printer;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class PrinterProxy implements IPrinter {
    /**
     * Binder of the remote service; every transact goes through it, and asBinder returns it
     * unchanged.
     */
    private IBinder remote;

    PrinterProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public void printRawTextWithLines(byte[] content, int heightPx, PrinterStateListener callback) throws RemoteException {
        final Parcel _data = Parcel.obtain();
        final Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.dralero.dev.printer.IPrinter");
            _data.writeByteArray(content);
            _data.writeInt(heightPx);
            // A null listener is sent as a null binder, which PrinterStub turns back into a null
            // listener.
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // Flags 0 makes the call wait for the reply.
            remote.transact(PrinterStub.TRANSACTION_printRawTextWithLines, _data, _reply, 0);
            // Rethrows any exception the service wrote into the reply, so a failure on the printer
            // side reaches the caller here.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void printBitmapWithAlign(Bitmap bmp, int align, PrinterStateListener callback) throws RemoteException {
        final Parcel _data = Parcel.obtain();
        final Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.dralero.dev.printer.IPrinter");
            // A 1 or 0 flag comes first so the stub knows whether a Bitmap follows; for a null
            // bitmap only the 0 is written.
            if ((bmp != null)) {
                _data.writeInt(1);
                bmp.writeToParcel(_data, 0);
            }
            else {
                _data.writeInt(0);
            }
            _data.writeInt(align);
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // Uses code 3, TRANSACTION_printBitmap, which the stub dispatches to
            // printBitmapWithAlign.
            remote.transact(PrinterStub.TRANSACTION_printBitmap, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public String getInterfaceDescriptor() {
        return "com.dralero.dev.printer.IPrinter";
    }

    @Override
    public int getStatus() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        int result;
        try {
            _data.writeInterfaceToken("com.dralero.dev.printer.IPrinter");
            remote.transact(PrinterStub.TRANSACTION_getStatus, _data, _reply, 0);
            _reply.readException();
            // The status int follows the exception header, matching the stub, which writes
            // no-exception and then the result.
            result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return result;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void printRawText(byte[] mess, PrinterStateListener callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.dralero.dev.printer.IPrinter");
            _data.writeByteArray(mess);
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            remote.transact(PrinterStub.TRANSACTION_printRawText, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void printBitmapWithMode(Bitmap bmp, int align, PrinterStateListener callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.dralero.dev.printer.IPrinter");
            if ((bmp != null)) {
                _data.writeInt(1);
                bmp.writeToParcel(_data, 0);
            }
            else {
                _data.writeInt(0);
            }

            _data.writeInt(align);
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // Same layout as printBitmapWithAlign but sent with code 4, so the stub calls
            // printBitmapWithMode with this int as its mode.
            remote.transact(PrinterStub.TRANSACTION_printBitmapWithMode, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void setPrintDensity(int level) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.dralero.dev.printer.IPrinter");
            _data.writeInt(level);
            // Carries only the level int and no listener.
            remote.transact(PrinterStub.TRANSACTION_setPrintDensity, _data, _reply, 0);
            _reply.readException();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }

    }
}
