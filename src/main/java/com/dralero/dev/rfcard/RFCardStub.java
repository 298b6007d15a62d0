package com.dralero.dev.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Receiving side of IRFCard (the RF card service). Calls are marshalled by BinderCodec under the
 * descriptor
 * IRFCard's class name; asInterface gives the local object or a proxy for a remote binder.
 */
public abstract class RFCardStub extends Binder implements IRFCard {
    public RFCardStub() {
        this.attachInterface(this, IRFCard.class.getName());
    }

    public static IRFCard asInterface(IBinder obj) {
        return BinderCodec.asInterface(IRFCard.class, obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return BinderCodec.dispatch(this, IRFCard.class, code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
