package com.renletro.subservice1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of SubService1: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService1Stub extends Binder implements SubService1 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.subservice1.SubService1";

    public SubService1Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SubService1 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SubService1 ? (SubService1) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements SubService1 {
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
