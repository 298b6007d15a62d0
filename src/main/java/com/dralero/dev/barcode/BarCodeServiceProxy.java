/*
 * Marshals BarCodeInterface calls across a binder to a remote stub. Each call obtains a request
 * parcel and a reply parcel, then writes the interface token the stub checks. It transacts with
 * the stub's code for that method and calls readException, which rethrows any exception the remote
 * side reported. Both parcels are recycled in finally, even when the transaction fails.
 */
package com.dralero.dev.barcode;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

class BarCodeServiceProxy implements BarCodeInterface {

    private IBinder remote;

    BarCodeServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Must match the stub's descriptor, or the stub's enforceInterface rejects every call.
     */
    public String getInterfaceDescriptor() {
        return "com.dralero.dev.barcode.IBarCode";
    }

    @Override
    public void stop() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(getInterfaceDescriptor());
            // Flag 0 makes this a blocking two-way call that waits for the reply.
            remote.transact(BarCodeServiceStub.TRANSACTION_stop, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public BinderRet scan() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(getInterfaceDescriptor());
            remote.transact(BarCodeServiceStub.TRANSACTION_scan, data, reply, 0);
            reply.readException();

            // The stub writes 1 before a serialized BinderRet and 0 when there is none. This read
            // must come right after the exception header.
            if(reply.readInt() != 0) {
                 return BinderRet.CREATOR.createFromParcel(reply);
            }
            return null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
