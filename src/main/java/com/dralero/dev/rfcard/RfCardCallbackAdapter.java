/*
 * Receives card events from the RF card service and hands each one to the manager's handler,
 * wrapped in a runnable that holds this adapter. State changes also carry the type and the tag.
 */
package com.dralero.dev.rfcard;

import android.nfc.Tag;
import android.os.RemoteException;

class RfCardCallbackAdapter extends CardStateListenerStub {
    RfCardListener listener;
    final RfCardManager manager;

    public RfCardCallbackAdapter(RfCardManager rfCardManager, RfCardListener listener) {
        manager = rfCardManager;
        this.listener = listener;
    }

    // Callbacks from the binder thread are forwarded to the main looper.
    @Override
    public void onStateChanged(int type, Tag tag) {
        manager.handler.post(new StateChangeRunnable(this, type, tag));
    }

    @Override
    public void onCardRemoved() throws RemoteException {
        manager.handler.post(new CardRemovedRunnable(this));
    }
}
