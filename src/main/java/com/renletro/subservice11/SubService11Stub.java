package com.renletro.subservice11;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService11: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService11Stub extends Binder implements SubService11 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice11.SubService11";

    public SubService11Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService11 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService11 ? (SubService11) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService11 {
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
