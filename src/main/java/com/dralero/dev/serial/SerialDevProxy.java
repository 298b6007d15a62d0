/*
 * Client-side proxy that turns each SerialDev call into a binder transaction. Each method writes
 * the interface descriptor and its arguments into a fresh Parcel, then calls transact with the
 * matching code from SerialDevStub. It rethrows any exception the remote side reported through
 * readException and returns the int the stub wrote. Both parcels are recycled in finally, so they
 * go back to the pool even when the transaction throws.
 */
package com.dralero.dev.serial;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SerialDevProxy implements SerialDev {
    private IBinder remote;

    SerialDevProxy(IBinder remote) {
        this.remote = remote;
    }

    public String getInterfaceDescriptor() {
        // Must equal the stub's descriptor, or enforceInterface on the receiving side rejects the
        // call.
        return "com.dralero.dev.serial.ISerialDev";
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public int write(byte[] data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.dralero.dev.serial.ISerialDev");
            _data.writeByteArray(data);
            // Flags 0 makes the call block until the reply arrives.
            this.remote.transact(SerialDevStub.TRANSACTION_write, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public int close() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.dralero.dev.serial.ISerialDev");
            this.remote.transact(SerialDevStub.TRANSACTION_close, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public int open(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowCtrl, SerialReceiver callback) throws RemoteException {
        // A null callback is sent as a null binder, which the stub turns back into a null
        // receiver.
        IBinder iBinder = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.dralero.dev.serial.ISerialDev");
            // The write order here, an int followed by four bytes and then the binder, must match
            // the read order in SerialDevStub.onTransact.
            _data.writeInt(baudRate);
            _data.writeByte(dataBits);
            _data.writeByte(stopBits);
            _data.writeByte(parity);
            _data.writeByte(flowCtrl);
            if (callback != null) {
                iBinder = callback.asBinder();
            }
            _data.writeStrongBinder(iBinder);
            this.remote.transact(SerialDevStub.TRANSACTION_open, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
