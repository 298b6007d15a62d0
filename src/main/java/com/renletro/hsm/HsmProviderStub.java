package com.renletro.hsm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of HsmProvider: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class HsmProviderStub extends Binder implements HsmProvider {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.hsm.HsmProvider";

    public HsmProviderStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static HsmProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof HsmProvider ? (HsmProvider) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements HsmProvider {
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
