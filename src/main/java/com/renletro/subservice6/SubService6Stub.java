package com.renletro.subservice6;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService6: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService6Stub extends Binder implements SubService6 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice6.SubService6";

    public SubService6Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService6 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService6 ? (SubService6) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService6 {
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
