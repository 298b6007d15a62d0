/*
 * Base for objects that receive serial data over binder. asInterface returns null for a null
 * binder, the local receiver when the binder is in this process, and a SerialReceiverProxy
 * wrapping it otherwise. onTransact handles transaction 1 by checking the descriptor and passing
 * the byte array to onDataReceived. It answers INTERFACE_TRANSACTION with the descriptor and
 * leaves other codes to Binder.
 */
package com.dralero.dev.serial;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SerialReceiverStub extends Binder implements SerialReceiver {
    private static final String DESCRIPTOR = "com.dralero.dev.serial.ISerialReceiver";
    static final int TRANSACTION_onDataReceived = 1;

    public SerialReceiverStub() {
        attachInterface(this, "com.dralero.dev.serial.ISerialReceiver");
    }

    public static SerialReceiver asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.dralero.dev.serial.ISerialReceiver");
        if (iin == null || !(iin instanceof SerialReceiver)) {
            return new SerialReceiverProxy(obj);
        }
        return (SerialReceiver) iin;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_onDataReceived:
                data.enforceInterface("com.dralero.dev.serial.ISerialReceiver");
                // createByteArray returns null when the sender wrote a null array, so
                // onDataReceived may receive null.
                onDataReceived(data.createByteArray());
                reply.writeNoException();
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString("com.dralero.dev.serial.ISerialReceiver");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
