/*
 * Server-side half of the ServiceProvider binder call, and the entry point for clients. A concrete
 * subclass supplies the seventeen getters. onTransact takes each incoming code, checks the
 * interface token, calls the matching getter, and writes a status header followed by the result's
 * binder. asInterface goes the other way: it gives a caller either a local ServiceProvider or a
 * ServiceProviderProxy. DESCRIPTOR and the TRANSACTION_ codes are shared with the proxy, so the
 * two sides work together only while their values match.
 */
package com.renletro.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.renletro.emv.EmvL2Provider;
import com.renletro.emv.EmvL2Provider2;
import com.renletro.emv.EmvL2ProviderBase;
import com.renletro.hsm.HsmProvider;
import com.renletro.payment.PaymentProvider;
import com.renletro.subservice1.SubService1;
import com.renletro.subservice1.SubService13;
import com.renletro.subservice1.SubService14;
import com.renletro.subservice11.SubService11;
import com.renletro.subservice12.SubService12;
import com.renletro.subservice16.SubService16;
import com.renletro.subservice2.SubService2;
import com.renletro.subservice3.SubService3;
import com.renletro.subservice4.SubService4;
import com.renletro.subservice6.SubService6;
import com.renletro.subservice8.SubService8;
import com.renletro.subservice9.SubService9;

/**
 * The class is abstract because none of the getters is implemented here. A subclass supplies them,
 * and because the class extends Binder, the instance itself can be handed out as the service's
 * IBinder.
 */
public abstract class ServiceProviderStub extends Binder implements ServiceProvider {

    // Binder interface token shared by stub and proxy
    static final String DESCRIPTOR = "com.start.smartpos.aidl.ServiceProvider";

    // Transaction codes, one per getter, starting at FIRST_CALL_TRANSACTION (1)
    static final int TRANSACTION_getSubService1 = IBinder.FIRST_CALL_TRANSACTION + 0;
    /**
     * Codes run consecutively: getSubService2 gets 1 + 1 = 2.
     */
    static final int TRANSACTION_getSubService2 = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_getSubService3 = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_getSubService4 = IBinder.FIRST_CALL_TRANSACTION + 3;
    /**
     * Code 5, used for the EmvL2Provider getter.
     */
    static final int TRANSACTION_getSubService5 = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_getSubService6 = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_getSubService7 = IBinder.FIRST_CALL_TRANSACTION + 6;
    static final int TRANSACTION_getSubService8 = IBinder.FIRST_CALL_TRANSACTION + 7;
    static final int TRANSACTION_getSubService9 = IBinder.FIRST_CALL_TRANSACTION + 8;
    static final int TRANSACTION_getSubService10 = IBinder.FIRST_CALL_TRANSACTION + 9;
    static final int TRANSACTION_getSubService11 = IBinder.FIRST_CALL_TRANSACTION + 10;
    static final int TRANSACTION_getSubService12 = IBinder.FIRST_CALL_TRANSACTION + 11;
    static final int TRANSACTION_getSubService13 = IBinder.FIRST_CALL_TRANSACTION + 12;
    static final int TRANSACTION_getSubService14 = IBinder.FIRST_CALL_TRANSACTION + 13;
    static final int TRANSACTION_getSubService15 = IBinder.FIRST_CALL_TRANSACTION + 14;
    static final int TRANSACTION_getSubService16 = IBinder.FIRST_CALL_TRANSACTION + 15;
    /**
     * Highest code: 1 + 16 = 17. Inserting a getter in the middle of the list shifts every later
     * code, so proxies built with the old numbering would call the wrong getter.
     */
    static final int TRANSACTION_getSubService17 = IBinder.FIRST_CALL_TRANSACTION + 16;

    /**
     * Turns a raw binder into a ServiceProvider for the caller; null in gives null out, so callers
     * must check the result before use.
     */
    public static ServiceProvider asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }

        // queryLocalInterface yields an object only when one is attached to this binder under
        // DESCRIPTOR. If that object also implements ServiceProvider, it is returned directly and
        // calls skip marshalling.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof ServiceProvider) {
            return (ServiceProvider) iin;
        } else {
            // Every other binder, including any from another process, gets a new proxy on each
            // call. No proxy is cached, so two calls on the same binder give two distinct proxies
            // that share one remote.
            return new ServiceProviderProxy(obj);
        }
    }

    /**
     * Dispatches on the code; returning true tells the Binder framework the call was handled and
     * the reply is ready. An exception thrown by a getter leaves this method before
     * writeNoException runs.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {

        switch (code) {
            // Framework query for the interface name; it is answered with DESCRIPTOR and without
            // enforceInterface.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;

            case TRANSACTION_getSubService1: {
                // Throws if the token the proxy wrote first does not equal DESCRIPTOR, so a call
                // made for a different interface never reaches the getter.
                data.enforceInterface(DESCRIPTOR);
                SubService1 _result = getSubService1();
                // Written only after the getter has returned; it must come before the binder,
                // because the proxy calls readException before readStrongBinder.
                reply.writeNoException();
                // A null getter result is sent as a null binder; otherwise the result's own binder
                // is sent, so the client talks directly to that object.
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService2: {
                data.enforceInterface(DESCRIPTOR);
                SubService2 _result = getSubService2();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService3: {
                data.enforceInterface(DESCRIPTOR);
                SubService3 _result = getSubService3();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService4: {
                data.enforceInterface(DESCRIPTOR);
                SubService4 _result = getSubService4();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            // Slot 5 returns an EmvL2Provider.
            case TRANSACTION_getSubService5: {
                data.enforceInterface(DESCRIPTOR);
                EmvL2Provider _result = getSubService5();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService6: {
                data.enforceInterface(DESCRIPTOR);
                SubService6 _result = getSubService6();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            // Code 7 returns an HsmProvider.
            case TRANSACTION_getSubService7: {
                data.enforceInterface(DESCRIPTOR);
                HsmProvider _result = getSubService7();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService8: {
                data.enforceInterface(DESCRIPTOR);
                SubService8 _result = getSubService8();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService9: {
                data.enforceInterface(DESCRIPTOR);
                SubService9 _result = getSubService9();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            // Code 10 returns a PaymentProvider.
            case TRANSACTION_getSubService10: {
                data.enforceInterface(DESCRIPTOR);
                PaymentProvider _result = getSubService10();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService11: {
                data.enforceInterface(DESCRIPTOR);
                SubService11 _result = getSubService11();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService12: {
                data.enforceInterface(DESCRIPTOR);
                SubService12 _result = getSubService12();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService13: {
                data.enforceInterface(DESCRIPTOR);
                SubService13 _result = getSubService13();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService14: {
                data.enforceInterface(DESCRIPTOR);
                SubService14 _result = getSubService14();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            // Code 15 returns an EmvL2ProviderBase.
            case TRANSACTION_getSubService15: {
                data.enforceInterface(DESCRIPTOR);
                EmvL2ProviderBase _result = getSubService15();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            case TRANSACTION_getSubService16: {
                data.enforceInterface(DESCRIPTOR);
                SubService16 _result = getSubService16();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

            // Code 17 returns an EmvL2Provider2; this is the last case.
            case TRANSACTION_getSubService17: {
                data.enforceInterface(DESCRIPTOR);
                EmvL2Provider2 _result = getSubService17();
                reply.writeNoException();
                reply.writeStrongBinder((_result != null ? _result.asBinder() : null));
                return true;
            }

        }

        // Unmatched codes fall through to Binder's default handling, which covers framework codes
        // and otherwise reports the call as not handled.
        return super.onTransact(code, data, reply, flags);
    }

}
