package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Receiving side of IEmvCallback. Calls are marshalled by BinderCodec under the descriptor
 * IEmvCallback's class name; asInterface gives the local object or a proxy for a remote binder.
 */
public abstract class EmvCallbackStub extends Binder implements IEmvCallback {
    public EmvCallbackStub() {
        this.attachInterface(this, IEmvCallback.class.getName());
    }

    public static IEmvCallback asInterface(IBinder obj) {
        return BinderCodec.asInterface(IEmvCallback.class, obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return BinderCodec.dispatch(this, IEmvCallback.class, code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
