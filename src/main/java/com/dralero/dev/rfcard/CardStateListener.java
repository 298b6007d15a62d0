package com.dralero.dev.rfcard;

import android.nfc.Tag;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of the RF card service: a card of a type (RfCardManager.TYPE_*) came into the
 * field, or the card left it.
 */
public interface CardStateListener extends IInterface {
    void onStateChanged(int type, Tag tag) throws RemoteException;

    void onCardRemoved() throws RemoteException;
}
