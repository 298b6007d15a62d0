package com.renletro.subservice12;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService12: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService12Stub extends Binder implements SubService12 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice12.SubService12";

    public SubService12Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService12 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService12 ? (SubService12) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService12 {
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
