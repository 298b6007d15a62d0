package com.renletro.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of EmvL2ProviderBase: asInterface gives the local object or a proxy of a remote one.
 */
public abstract class SubService15Stub extends Binder implements EmvL2ProviderBase {
    static final String DESCRIPTOR = "com.start.smartpos.aidl.emv.EmvL2ProviderBase";

    public SubService15Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static EmvL2ProviderBase asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof EmvL2ProviderBase ? (EmvL2ProviderBase) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static class Proxy implements EmvL2ProviderBase {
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
