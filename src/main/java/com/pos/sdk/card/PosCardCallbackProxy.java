package com.pos.sdk.card;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of PosCardCallback, for a callback binder from another process.
 */
class PosCardCallbackProxy implements PosCardCallback {
    private final IBinder mRemote;

    PosCardCallbackProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    private void call(int code, int... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(PosCardCallbackStub.DESCRIPTOR);
            for (int arg : args) {
                data.writeInt(arg);
            }
            mRemote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onInfo(int event, int flags) throws RemoteException {
        call(PosCardCallbackStub.TRANSACTION_onInfo, event, flags);
    }

    @Override
    public void onTransactionFailed(int error, int extra) throws RemoteException {
        call(PosCardCallbackStub.TRANSACTION_onTransactionFailed, error, extra);
    }

    @Override
    public void onCardDetected(int state) throws RemoteException {
        call(PosCardCallbackStub.TRANSACTION_onCardDetected, state);
    }
}
