package com.renletro.subservice3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService3: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService3Stub extends Binder implements SubService3 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice3.SubService3";

    public SubService3Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService3 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService3 ? (SubService3) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService3 {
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
