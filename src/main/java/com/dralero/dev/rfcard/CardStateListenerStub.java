package com.dralero.dev.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Receiving side of CardStateListener. Calls are marshalled by BinderCodec under the descriptor
 * CardStateListener's class name; asInterface gives the local object or a proxy for a remote
 * binder.
 */
public abstract class CardStateListenerStub extends Binder implements CardStateListener {
    public CardStateListenerStub() {
        this.attachInterface(this, CardStateListener.class.getName());
    }

    public static CardStateListener asInterface(IBinder obj) {
        return BinderCodec.asInterface(CardStateListener.class, obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return BinderCodec.dispatch(this, CardStateListener.class, code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
