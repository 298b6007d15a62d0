/*
 * Binder interface with seven payment operations, each taking one request string and returning a
 * string. The stub dispatches incoming calls to these methods, and the proxy forwards outgoing
 * ones.
 */
package com.renletro.payment;

import android.os.IInterface;
import android.os.RemoteException;

public interface PaymentProvider extends IInterface {
    String startPayment(String jsonRequest) throws RemoteException;
    String queryPayment(String jsonRequest) throws RemoteException;
    String cancelPayment(String jsonRequest) throws RemoteException;
    String refundPayment(String jsonRequest) throws RemoteException;
    String queryBalance(String jsonRequest) throws RemoteException;
    String queryTransaction(String jsonRequest) throws RemoteException;
    String printReceipt(String jsonRequest) throws RemoteException;
}
