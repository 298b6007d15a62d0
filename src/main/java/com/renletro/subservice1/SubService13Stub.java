package com.renletro.subservice1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of SubService13: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService13Stub extends Binder implements SubService13 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice1.SubService13";

    public SubService13Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService13 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService13 ? (SubService13) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    static final int TRANSACTION_open = 1;
    static final int TRANSACTION_transmit = 2;
    static final int TRANSACTION_close = 3;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_open:
                data.enforceInterface(DESCRIPTOR);
                boolean opened = open();
                reply.writeNoException();
                reply.writeInt(opened ? 1 : 0);
                return true;
            case TRANSACTION_transmit:
                data.enforceInterface(DESCRIPTOR);
                byte[] answer = transmit(data.createByteArray());
                reply.writeNoException();
                reply.writeByteArray(answer);
                return true;
            case TRANSACTION_close:
                data.enforceInterface(DESCRIPTOR);
                close();
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    private static class Proxy implements SubService13 {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public boolean open() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_open, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public byte[] transmit(byte[] apdu) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeByteArray(apdu);
                remote.transact(TRANSACTION_transmit, data, reply, 0);
                reply.readException();
                return reply.createByteArray();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void close() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_close, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
