// Stand-in for the terminal's contactless (RF) card service ("dralero_device_rfcard"), reached by
// com.dralero.dev.rfcard.RfCardManager and RfCardDevice. The registered listener hears of the
// contactless card the test brings into the field (bring) and of its removal (takeAway); card
// calls answer from that card, or fail with the RF card error NO_CARD.
package com.dralero.service;

import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.error.RfCardException;
import com.dralero.dev.rfcard.CardStateListener;
import com.dralero.dev.rfcard.CardStateListenerStub;
import com.dralero.dev.rfcard.RFCardStub;
import com.pos.service.PosCard;
import com.pos.service.RemoteBinder;

public class DeviceRfCardHost extends RFCardStub {
    /** Device error code of a missing card: RF card device (8), error 0x82. */
    public static final int NO_CARD = new RfCardException((short) 0x82).toErrorCode();
    /** Card type reported for the cards brought in: type A. */
    public static final int TYPE_A = 1;

    private PosCard card;
    private CardStateListener listener;

    public synchronized void bring(PosCard card) throws RemoteException {
        this.card = card;
        if (listener != null) {
            listener.onStateChanged(TYPE_A, null);
        }
    }

    public synchronized void takeAway() throws RemoteException {
        card = null;
        if (listener != null) {
            listener.onCardRemoved();
        }
    }

    @Override
    public synchronized BinderRet registerListener(CardStateListener l) throws RemoteException {
        listener = CardStateListenerStub.asInterface(new RemoteBinder(l.asBinder()));
        if (card != null) {
            listener.onStateChanged(TYPE_A, null);
        }
        return new BinderRet(0);
    }

    @Override
    public synchronized void halt() {
        listener = null;
    }

    @Override
    public synchronized int verify(byte[] apdu) {
        return card != null ? 0 : NO_CARD;
    }

    @Override
    public synchronized int write(byte[] capdu) {
        return card != null ? 0 : NO_CARD;
    }

    @Override
    public synchronized BinderRet transceive(byte[] capdu) {
        return card == null ? new BinderRet(NO_CARD) : new BinderRet(0, card.exchange(capdu), null);
    }

    @Override
    public BinderRet transceiveRaw(byte[] capdu) {
        return transceive(capdu);
    }

    @Override
    public BinderRet transceiveWithKey(byte[] capdu) {
        return transceive(capdu);
    }

    @Override
    public synchronized BinderRet readUid() {
        return card == null ? new BinderRet(NO_CARD) : new BinderRet(0, card.atr, null);
    }

    @Override
    public BinderRet reset() {
        return readUid();
    }

    @Override
    public synchronized int getType() {
        return card != null ? TYPE_A : NO_CARD;
    }

    @Override
    public synchronized int getStatus() {
        return card != null ? 0 : NO_CARD;
    }

    @Override
    public synchronized int getCardState() {
        return card != null ? 1 : 0;
    }
}
