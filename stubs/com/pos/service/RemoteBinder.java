// Stand-in for the binder driver between two processes: clients that get this binder find no
// local interface in it, so they talk to the wrapped service through their own proxies, and each
// call is marshalled into a Parcel and unmarshalled by the service's stub.
package com.pos.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinder extends Binder {
    private final IBinder target;

    public RemoteBinder(IBinder target) {
        this.target = target;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.setDataPosition(0);
        boolean handled = target.transact(code, data, reply, flags);
        if (reply != null) {
            reply.setDataPosition(0);
        }
        return handled;
    }
}
