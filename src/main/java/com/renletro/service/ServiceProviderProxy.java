/*
 * Client-side half of the ServiceProvider binder call: it wraps a remote IBinder and turns each
 * getter into one synchronous transaction. Every getter follows the same path. It obtains two
 * pooled Parcels, writes the interface token and transacts with the getter's code. It then lets
 * readException rethrow any failure the serving side reported, reads back a strong binder, and
 * hands that binder to the matching per-type stub's asInterface to get a typed object. The only
 * state is the IBinder set at construction. The codes and the token come from ServiceProviderStub,
 * whose onTransact decodes the same layout.
 */
package com.renletro.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.renletro.emv.EmvL2Provider;
import com.renletro.emv.EmvL2Provider2;
import com.renletro.emv.EmvL2ProviderBase;
import com.renletro.emv.SubService15Stub;
import com.renletro.emv.SubService17Stub;
import com.renletro.emv.SubService5Stub;
import com.renletro.hsm.HsmProvider;
import com.renletro.hsm.HsmProviderStub;
import com.renletro.payment.PaymentProvider;
import com.renletro.payment.PaymentProviderStub;
import com.renletro.subservice1.SubService1;
import com.renletro.subservice1.SubService1Stub;
import com.renletro.subservice1.SubService13;
import com.renletro.subservice1.SubService13Stub;
import com.renletro.subservice1.SubService14;
import com.renletro.subservice1.SubService14Stub;
import com.renletro.subservice11.SubService11;
import com.renletro.subservice11.SubService11Stub;
import com.renletro.subservice12.SubService12;
import com.renletro.subservice12.SubService12Stub;
import com.renletro.subservice16.SubService16;
import com.renletro.subservice16.SubService16Stub;
import com.renletro.subservice2.SubService2;
import com.renletro.subservice2.SubService2Stub;
import com.renletro.subservice3.SubService3;
import com.renletro.subservice3.SubService3Stub;
import com.renletro.subservice4.SubService4;
import com.renletro.subservice4.SubService4Stub;
import com.renletro.subservice6.SubService6;
import com.renletro.subservice6.SubService6Stub;
import com.renletro.subservice8.SubService8;
import com.renletro.subservice8.SubService8Stub;
import com.renletro.subservice9.SubService9;
import com.renletro.subservice9.SubService9Stub;

/**
 * The class is package-private, so callers get one only through ServiceProviderStub.asInterface,
 * which builds it when the binder has no local ServiceProvider attached.
 */
class ServiceProviderProxy implements ServiceProvider {
    /**
     * Binder handle for the serving side; every transaction goes through it, and asBinder returns
     * it unchanged.
     */
    private IBinder remote;

    /**
     * Stores the binder as given, without a null check; asInterface returns null on a null binder
     * before it ever reaches this constructor.
     */
    ServiceProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Returns the wrapped remote binder, so passing this proxy into another binder call sends the
     * original remote object and not a new wrapper.
     */
    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Sends code FIRST_CALL_TRANSACTION + 0, i.e. 1, and types the reply binder through
     * SubService1Stub.asInterface. Every later getter repeats this sequence with only its code and
     * its stub changed.
     */
    @Override
    public SubService1 getSubService1() throws RemoteException {
        // Parcels come from a shared pool, so each one must be recycled once; the finally block
        // does this even when transact or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService1 _res;
        try {
            // The token must be written first, because the stub's enforceInterface reads it back
            // and rejects the call if it differs from DESCRIPTOR.
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            // Flags 0 makes the call synchronous, so this thread blocks until the reply Parcel is
            // filled; a dead remote process surfaces here as a RemoteException.
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService1, _data,
                    _reply, 0);
            // This must run before the result is read: it consumes the status header written by
            // writeNoException on the serving side, or rethrows the exception recorded there
            // instead.
            _reply.readException();
            // The binder is null when the serving getter returned null;
            // SubService1Stub.asInterface decides what to build from it.
            _res = SubService1Stub.asInterface(_reply.readStrongBinder());
        } finally {
            // Runs on success and on every exception; the typed result is already built by this
            // point, so recycling the Parcels does not affect it.
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 2 (FIRST_CALL_TRANSACTION + 1); the result is typed by SubService2Stub.
     */
    @Override
    public SubService2 getSubService2() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService2 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService2, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService2Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 3; the result is typed by SubService3Stub.
     */
    @Override
    public SubService3 getSubService3() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService3 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService3, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService3Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 4; the result is typed by SubService4Stub.
     */
    @Override
    public SubService4 getSubService4() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService4 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService4, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService4Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 5; the returned type is EmvL2Provider, built by SubService5Stub.asInterface.
     */
    @Override
    public EmvL2Provider getSubService5() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        EmvL2Provider _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService5, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService5Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 6; the result is typed by SubService6Stub.
     */
    @Override
    public SubService6 getSubService6() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService6 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService6, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService6Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 7; produces an HsmProvider through HsmProviderStub.
     */
    @Override
    public HsmProvider getSubService7() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        HsmProvider _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService7, _data,
                    _reply, 0);
            _reply.readException();
            _res = HsmProviderStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 8; SubService8Stub wraps the binder.
     */
    @Override
    public SubService8 getSubService8() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService8 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService8, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService8Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 9; SubService9Stub wraps the binder.
     */
    @Override
    public SubService9 getSubService9() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService9 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService9, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService9Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 10; produces a PaymentProvider through PaymentProviderStub.
     */
    @Override
    public PaymentProvider getSubService10() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        PaymentProvider _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService10, _data,
                    _reply, 0);
            _reply.readException();
            _res = PaymentProviderStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 11 (FIRST_CALL_TRANSACTION + 10); SubService11Stub wraps the binder.
     */
    @Override
    public SubService11 getSubService11() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService11 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService11, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService11Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 12; SubService12Stub wraps the binder.
     */
    @Override
    public SubService12 getSubService12() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService12 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService12, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService12Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 13; SubService13Stub wraps the binder.
     */
    @Override
    public SubService13 getSubService13() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService13 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService13, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService13Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 14; SubService14Stub wraps the binder.
     */
    @Override
    public SubService14 getSubService14() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService14 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService14, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService14Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 15; returns an EmvL2ProviderBase built by SubService15Stub.
     */
    @Override
    public EmvL2ProviderBase getSubService15() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        EmvL2ProviderBase _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService15, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService15Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 16; SubService16Stub wraps the binder.
     */
    @Override
    public SubService16 getSubService16() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SubService16 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService16, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService16Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

    /**
     * Code 17, the highest one (FIRST_CALL_TRANSACTION + 16); returns an EmvL2Provider2 through
     * SubService17Stub.
     */
    @Override
    public EmvL2Provider2 getSubService17() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        EmvL2Provider2 _res;
        try {
            _data.writeInterfaceToken(ServiceProviderStub.DESCRIPTOR);
            remote.transact(ServiceProviderStub.TRANSACTION_getSubService17, _data,
                    _reply, 0);
            _reply.readException();
            _res = SubService17Stub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _res;
    }

}
