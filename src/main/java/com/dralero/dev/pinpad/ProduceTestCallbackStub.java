/*
 * Dispatches incoming production test callback transactions to the abstract ProduceTestCallback
 * methods, and asInterface gives callers either the local object or a ProduceTestCallbackProxy
 * around a remote binder. The descriptor and the three codes must match what the sending side
 * writes, or enforceInterface rejects the call or the wrong method runs.
 */
package com.dralero.dev.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProduceTestCallbackStub extends Binder implements ProduceTestCallback {
    /**
     * Token checked by enforceInterface on each call and written back for the descriptor query.
     */
    private static final String DESCRIPTOR = "com.dralero.dev.pinpad.IProduceTestCallBack";
    /**
     * Codes 1 to 3 are in use, and any other code goes to Binder.onTransact.
     */
    static final int TRANSACTION_onFailed = 2;
    static final int TRANSACTION_onMessage = 1;
    static final int TRANSACTION_onSuccess = 3;

    public ProduceTestCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null, a binder from this process that implements ProduceTestCallback is
     * returned as it is, and any other binder is wrapped in a proxy.
     */
    public static ProduceTestCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin == null || !(iin instanceof ProduceTestCallback)) {
            return new ProduceTestCallbackProxy(obj);
        }
        return (ProduceTestCallback) iin;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every code except the descriptor query is dispatched here.
        if (code != INTERFACE_TRANSACTION) {
            switch (code) {
                case TRANSACTION_onMessage:
                    data.enforceInterface(DESCRIPTOR);
                    // readString gives null when the sender wrote null, so onMessage can receive
                    // null.
                    String _arg0 = data.readString();
                    onMessage(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailed:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg02 = data.readInt();
                    // The code is read before the message, matching the onFailed parameter order.
                    String _arg1 = data.readString();
                    onFailed(_arg02, _arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        } else {
            reply.writeString(DESCRIPTOR);
            return true;
        }
    }
}
