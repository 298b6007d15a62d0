package com.renletro.subservice8;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService8: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService8Stub extends Binder implements SubService8 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice8.SubService8";

    public SubService8Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService8 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService8 ? (SubService8) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService8 {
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
