package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Receiving side of IKernelMsgReport. Calls are marshalled by BinderCodec under the descriptor
 * IKernelMsgReport's class name; asInterface gives the local object or a proxy for a remote binder.
 */
public abstract class KernelMsgReportStub extends Binder implements IKernelMsgReport {
    public KernelMsgReportStub() {
        this.attachInterface(this, IKernelMsgReport.class.getName());
    }

    public static IKernelMsgReport asInterface(IBinder obj) {
        return BinderCodec.asInterface(IKernelMsgReport.class, obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return BinderCodec.dispatch(this, IKernelMsgReport.class, code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
