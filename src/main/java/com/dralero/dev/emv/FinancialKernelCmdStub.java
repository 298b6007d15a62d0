package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Receiving side of IFinancialKernelCmd (the card service). Calls are marshalled by BinderCodec
 * under the descriptor
 * IFinancialKernelCmd's class name; asInterface gives the local object or a proxy for a remote
 * binder.
 */
public abstract class FinancialKernelCmdStub extends Binder implements IFinancialKernelCmd {
    public FinancialKernelCmdStub() {
        this.attachInterface(this, IFinancialKernelCmd.class.getName());
    }

    public static IFinancialKernelCmd asInterface(IBinder obj) {
        return BinderCodec.asInterface(IFinancialKernelCmd.class, obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return BinderCodec.dispatch(this, IFinancialKernelCmd.class, code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
