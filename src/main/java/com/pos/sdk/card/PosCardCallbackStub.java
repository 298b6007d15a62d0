package com.pos.sdk.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of PosCardCallback. Codes are shared with PosCardCallbackProxy.
 */
public abstract class PosCardCallbackStub extends Binder implements PosCardCallback {
    static final String DESCRIPTOR = "IPosCardCallback";
    static final int TRANSACTION_onInfo = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_onTransactionFailed = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_onCardDetected = IBinder.FIRST_CALL_TRANSACTION + 2;

    public PosCardCallbackStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static PosCardCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof PosCardCallback) {
            return (PosCardCallback) iin;
        }
        return new PosCardCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_onInfo: {
                data.enforceInterface(DESCRIPTOR);
                int arg0 = data.readInt();
                int arg1 = data.readInt();
                this.onInfo(arg0, arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onTransactionFailed: {
                data.enforceInterface(DESCRIPTOR);
                int arg0 = data.readInt();
                int arg1 = data.readInt();
                this.onTransactionFailed(arg0, arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onCardDetected: {
                data.enforceInterface(DESCRIPTOR);
                this.onCardDetected(data.readInt());
                reply.writeNoException();
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
