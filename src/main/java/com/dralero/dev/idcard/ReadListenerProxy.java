package com.dralero.dev.idcard;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Sending side of ReadListener for a callback binder from another process; the codes and argument
 * order
 * are those ReadListenerStub reads.
 */
class ReadListenerProxy implements ReadListener {
    private static final String DESCRIPTOR = "com.dralero.dev.idcard.IOnIDCardReadListener";
    private final IBinder remote;

    ReadListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onCardRead(IDCardInfo idinfo) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, ReadListenerStub.TRANSACTION_onCardRead, data -> {
            if (idinfo != null) {
                data.writeInt(1);
                idinfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
        });
    }

    @Override
    public void onTimeout() throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, ReadListenerStub.TRANSACTION_onTimeout, data -> { });
    }

    @Override
    public void onError(int ret) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, ReadListenerStub.TRANSACTION_onError, data -> data.writeInt(ret));
    }
}
