package com.dralero.dev.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Receiving side of PinEventListener. Calls are marshalled by BinderCodec under the descriptor
 * PinEventListener's class name; asInterface gives the local object or a proxy for a remote binder.
 */
public abstract class PinEventListenerStub extends Binder implements PinEventListener {
    public PinEventListenerStub() {
        this.attachInterface(this, PinEventListener.class.getName());
    }

    public static PinEventListener asInterface(IBinder obj) {
        return BinderCodec.asInterface(PinEventListener.class, obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return BinderCodec.dispatch(this, PinEventListener.class, code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
