package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Receiving side of IEmvKernelService (the EMV core service). Calls are marshalled by BinderCodec
 * under the descriptor
 * IEmvKernelService's class name; asInterface gives the local object or a proxy for a remote
 * binder.
 */
public abstract class CoreEmvServerStub extends Binder implements IEmvKernelService {
    public CoreEmvServerStub() {
        this.attachInterface(this, IEmvKernelService.class.getName());
    }

    public static IEmvKernelService asInterface(IBinder obj) {
        return BinderCodec.asInterface(IEmvKernelService.class, obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return BinderCodec.dispatch(this, IEmvKernelService.class, code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
