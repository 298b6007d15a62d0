package com.renletro.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of EmvL2Provider2: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService17Stub extends Binder implements EmvL2Provider2 {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.emv.EmvL2Provider2";

    public SubService17Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static EmvL2Provider2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof EmvL2Provider2 ? (EmvL2Provider2) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements EmvL2Provider2 {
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
