/*
 * Proxy used when the receiver binder belongs to another process. onDataReceived writes the
 * descriptor and the bytes, sends transaction 1 and blocks until the reply, whose only content is
 * the exception status read back by readException. Parcels are recycled in finally.
 */
package com.dralero.dev.serial;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SerialReceiverProxy implements SerialReceiver {
    private IBinder remote;

    SerialReceiverProxy(IBinder remote) {
        this.remote = remote;
    }

    public String getInterfaceDescriptor() {
        return "com.dralero.dev.serial.ISerialReceiver";
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onDataReceived(byte[] data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.dralero.dev.serial.ISerialReceiver");
            _data.writeByteArray(data);
            this.remote.transact(SerialReceiverStub.TRANSACTION_onDataReceived, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
