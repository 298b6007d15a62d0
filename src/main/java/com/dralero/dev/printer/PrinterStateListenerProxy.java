package com.dralero.dev.printer;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Sending side of PrinterStateListener for a callback binder from another process; the codes and
 * argument order
 * are those PrinterStateListenerStub reads.
 */
class PrinterStateListenerProxy implements PrinterStateListener {
    private static final String DESCRIPTOR = "com.dralero.dev.printer.IPrinterStateChangedListener";
    private final IBinder remote;

    PrinterStateListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onStarted() throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, 1, data -> { });
    }

    @Override
    public void onStateChanged(int state, String param) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, 2, data -> {
            data.writeInt(state);
            data.writeString(param);
        });
    }
}
