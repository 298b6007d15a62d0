package com.renletro.subservice1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService14: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService14Stub extends Binder implements SubService14 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice1.SubService14";

    public SubService14Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService14 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService14 ? (SubService14) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService14 {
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
