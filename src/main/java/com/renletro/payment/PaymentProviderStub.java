/*
 * Receiving side of the PaymentProvider binder interface. A subclass implements the seven
 * operations, and onTransact unpacks each incoming call by transaction code and writes back its
 * string result. asInterface turns a binder into a callable PaymentProvider. The descriptor and
 * codes here must match what PaymentProviderProxy writes.
 */
package com.renletro.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PaymentProviderStub extends Binder implements PaymentProvider {
    /**
     * The proxy writes this first and enforceInterface checks it. It is also the reply to
     * INTERFACE_TRANSACTION.
     */
    static final String DESCRIPTOR = "com.start.smartpos.aidl.payment.PaymentProvider";
    /**
     * Codes 1 to 7 are shared with the proxy. Changing one on only one side sends calls to the
     * wrong method.
     */
    static final int TRANSACTION_cancelPayment = 3;
    static final int TRANSACTION_printReceipt = 7;
    static final int TRANSACTION_queryBalance = 5;
    static final int TRANSACTION_queryPayment = 2;
    static final int TRANSACTION_queryTransaction = 6;
    static final int TRANSACTION_refundPayment = 4;
    static final int TRANSACTION_startPayment = 1;

    /**
     * A null binder yields null. When queryLocalInterface returns a PaymentProvider, that object
     * is used directly; otherwise calls go through a new PaymentProviderProxy.
     */
    public static PaymentProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
        return (localInterface == null || !(localInterface instanceof PaymentProvider))
                ? new PaymentProviderProxy(binder) : (PaymentProvider) localInterface;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // INTERFACE_TRANSACTION is answered by writing the descriptor, which lets a client check
        // which interface this binder implements.
        if (code != INTERFACE_TRANSACTION) {
            String result;
            switch (code) {
                case PaymentProviderStub.TRANSACTION_startPayment /*1*/:
                    // enforceInterface reads the token and throws SecurityException when it does
                    // not match, before the argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    result = startPayment(data.readString());
                    // writeNoException goes before the result so that the proxy's readException
                    // and then readString line up.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case PaymentProviderStub.TRANSACTION_queryPayment /*2*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = queryPayment(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case PaymentProviderStub.TRANSACTION_cancelPayment /*3*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = cancelPayment(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case PaymentProviderStub.TRANSACTION_refundPayment /*4*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = refundPayment(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case PaymentProviderStub.TRANSACTION_queryBalance /*5*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = queryBalance(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case PaymentProviderStub.TRANSACTION_queryTransaction /*6*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = queryTransaction(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case PaymentProviderStub.TRANSACTION_printReceipt /*7*/:
                    data.enforceInterface(DESCRIPTOR);
                    result = printReceipt(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
        reply.writeString(DESCRIPTOR);
        return true;
    }
}
