package com.renletro.subservice16;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService16: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService16Stub extends Binder implements SubService16 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice16.SubService16";

    public SubService16Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService16 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService16 ? (SubService16) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService16 {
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
