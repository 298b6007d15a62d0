package com.pos.sdk.card;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the card service calls; CardEventForwarder turns each call into a handler message.
 */
public interface PosCardCallback extends IInterface {
    void onInfo(int event, int flags) throws RemoteException;

    void onTransactionFailed(int error, int extra) throws RemoteException;

    /**
     * Reports a card detection state; CardEventForwarder passes it on to CardListener.onCardDetected.
     */
    void onCardDetected(int state) throws RemoteException;
}
