/*
 * Forwards each PaymentProvider call across a binder. The interface token and then the request
 * string are written into a pooled parcel and sent with the matching transaction code from
 * PaymentProviderStub, and the reply string is read back. Every method follows this sequence and
 * recycles both parcels in finally, so they return to the pool even when transact or readException
 * throws.
 */
package com.renletro.payment;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class PaymentProviderProxy implements PaymentProvider {
    /**
     * The remote binder given to asInterface; asBinder also returns it.
     */
    private IBinder binder;

    PaymentProviderProxy(IBinder remote) {
        binder = remote;
    }

    @Override
    public String startPayment(String jsonRequest) throws RemoteException {
        Parcel requestParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        String responseString;
        try {
            // The token must come first because the stub's onTransact calls enforceInterface
            // before it reads the string.
            requestParcel.writeInterfaceToken(PaymentProviderStub.DESCRIPTOR);
            requestParcel.writeString(jsonRequest);
            // Flags 0 make the call synchronous, so it blocks until the reply parcel is filled.
            // Code 1 selects startPayment in the stub's switch.
            binder.transact(PaymentProviderStub.TRANSACTION_startPayment, requestParcel, replyParcel, 0);
            // Rethrows any exception written by the remote side. It must come before readString,
            // because the reply holds the exception header ahead of the result.
            replyParcel.readException();
            // A null string written by the stub comes back as null.
            responseString = replyParcel.readString();
            return responseString;
        } finally {
            replyParcel.recycle();
            requestParcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    @Override
    public String queryPayment(String jsonRequest) throws RemoteException {
        Parcel requestParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        String responseString;
        try {
            requestParcel.writeInterfaceToken(PaymentProviderStub.DESCRIPTOR);
            requestParcel.writeString(jsonRequest);
            // Same sequence as startPayment; only the transaction code differs, 2 here.
            binder.transact(PaymentProviderStub.TRANSACTION_queryPayment, requestParcel, replyParcel, 0);
            replyParcel.readException();
            responseString = replyParcel.readString();
            return responseString;
        } finally {
            replyParcel.recycle();
            requestParcel.recycle();
        }
    }

    @Override
    public String cancelPayment(String jsonRequest) throws RemoteException {
        Parcel requestParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        String responseString;
        try {
            requestParcel.writeInterfaceToken(PaymentProviderStub.DESCRIPTOR);
            requestParcel.writeString(jsonRequest);
            // Code 3 routes to cancelPayment in the stub.
            binder.transact(PaymentProviderStub.TRANSACTION_cancelPayment, requestParcel, replyParcel, 0);
            replyParcel.readException();
            responseString = replyParcel.readString();
            return responseString;
        } finally {
            replyParcel.recycle();
            requestParcel.recycle();
        }
    }

    @Override
    public String refundPayment(String jsonRequest) throws RemoteException {
        Parcel requestParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        String responseString;
        try {
            requestParcel.writeInterfaceToken(PaymentProviderStub.DESCRIPTOR);
            requestParcel.writeString(jsonRequest);
            // Code 4. A code that differs from the stub's constant would run a different
            // operation.
            binder.transact(PaymentProviderStub.TRANSACTION_refundPayment, requestParcel, replyParcel, 0);
            replyParcel.readException();
            responseString = replyParcel.readString();
            return responseString;
        } finally {
            replyParcel.recycle();
            requestParcel.recycle();
        }
    }

    @Override
    public String queryBalance(String jsonRequest) throws RemoteException {
        Parcel requestParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        String responseString;
        try {
            requestParcel.writeInterfaceToken(PaymentProviderStub.DESCRIPTOR);
            requestParcel.writeString(jsonRequest);
            // Code 5 routes to queryBalance.
            binder.transact(PaymentProviderStub.TRANSACTION_queryBalance, requestParcel, replyParcel, 0);
            replyParcel.readException();
            responseString = replyParcel.readString();
            return responseString;
        } finally {
            replyParcel.recycle();
            requestParcel.recycle();
        }
    }

    @Override
    public String queryTransaction(String jsonRequest) throws RemoteException {
        Parcel requestParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        String responseString;
        try {
            requestParcel.writeInterfaceToken(PaymentProviderStub.DESCRIPTOR);
            requestParcel.writeString(jsonRequest);
            // Code 6 routes to queryTransaction.
            binder.transact(PaymentProviderStub.TRANSACTION_queryTransaction, requestParcel, replyParcel, 0);
            replyParcel.readException();
            responseString = replyParcel.readString();
            return responseString;
        } finally {
            replyParcel.recycle();
            requestParcel.recycle();
        }
    }

    @Override
    public String printReceipt(String jsonRequest) throws RemoteException {
        Parcel requestParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        String responseString;
        try {
            requestParcel.writeInterfaceToken(PaymentProviderStub.DESCRIPTOR);
            requestParcel.writeString(jsonRequest);
            // Code 7 is the last case in the stub's switch.
            binder.transact(PaymentProviderStub.TRANSACTION_printReceipt, requestParcel, replyParcel, 0);
            replyParcel.readException();
            responseString = replyParcel.readString();
            return responseString;
        } finally {
            replyParcel.recycle();
            requestParcel.recycle();
        }
    }
}
