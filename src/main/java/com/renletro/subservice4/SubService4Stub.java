package com.renletro.subservice4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService4: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService4Stub extends Binder implements SubService4 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice4.SubService4";

    public SubService4Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService4 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService4 ? (SubService4) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService4 {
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
