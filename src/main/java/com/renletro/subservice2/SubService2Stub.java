package com.renletro.subservice2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService2: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService2Stub extends Binder implements SubService2 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice2.SubService2";

    public SubService2Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService2 ? (SubService2) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService2 {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
