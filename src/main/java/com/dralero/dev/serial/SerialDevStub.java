/*
 * Service-side base for SerialDev: a concrete subclass implements open, close and write, and this
 * class decodes incoming transactions into those calls. asInterface hands back the local object
 * when the binder lives in this process and a SerialDevProxy otherwise, so callers use either the
 * same way. Each handled transaction checks the descriptor and reads the arguments in the proxy's
 * order. It then writes a no-exception marker and the int result.
 */
package com.dralero.dev.serial;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SerialDevStub extends Binder implements SerialDev {
    private static final String DESCRIPTOR = "com.dralero.dev.serial.ISerialDev";
    static final int TRANSACTION_close = 2;
    static final int TRANSACTION_open = 1;
    static final int TRANSACTION_write = 3;

    public SerialDevStub() {
        // Registering this object under the descriptor is what lets queryLocalInterface in
        // asInterface find it.
        attachInterface(this, "com.dralero.dev.serial.ISerialDev");
    }

    public static SerialDev asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.dralero.dev.serial.ISerialDev");
        if (iin == null || !(iin instanceof SerialDev)) {
            return new SerialDevProxy(obj);
        }
        return (SerialDev) iin;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int _result;
        switch (code) {
            case TRANSACTION_open:
                data.enforceInterface("com.dralero.dev.serial.ISerialDev");
                // The receiver binder is turned back into a SerialReceiver, so the implementation
                // can call onDataReceived whether the receiver is local or remote.
                _result = open(data.readInt(), data.readByte(), data.readByte(), data.readByte(), data.readByte(), SerialReceiverStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            case TRANSACTION_close:
                data.enforceInterface("com.dralero.dev.serial.ISerialDev");
                _result = close();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            case TRANSACTION_write:
                data.enforceInterface("com.dralero.dev.serial.ISerialDev");
                _result = write(data.createByteArray());
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString("com.dralero.dev.serial.ISerialDev");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
