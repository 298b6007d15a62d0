package com.renletro.subservice9;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService9: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService9Stub extends Binder implements SubService9 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice9.SubService9";

    public SubService9Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService9 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService9 ? (SubService9) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService9 {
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
