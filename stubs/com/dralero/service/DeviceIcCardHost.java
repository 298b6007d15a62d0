// Stand-in for the terminal's contact IC card service ("dralero_device_iccard"), reached by
// com.dralero.dev.iccard.ICCardService. It answers from the contact card the test inserts
// (insert/remove); without one every card call fails with the IC card error NO_CARD.
package com.dralero.service;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.error.IcCardException;
import com.dralero.dev.iccard.ICCardStub;
import com.pos.service.PosCard;

public class DeviceIcCardHost extends ICCardStub {
    /** Device error code of a missing card: IC card device (3), error 0x81. */
    public static final int NO_CARD = new IcCardException((short) 0x81).toErrorCode();

    private volatile PosCard card;
    private byte[] written;

    public void insert(PosCard card) {
        this.card = card;
    }

    public void remove() {
        card = null;
    }

    PosCard card() {
        return card;
    }

    public synchronized byte[] getWritten() {
        return written;
    }

    @Override
    public BinderRet exchangeApdu(byte[] cmd) {
        PosCard present = card;
        return present == null ? new BinderRet(NO_CARD) : new BinderRet(0, present.exchange(cmd), null);
    }

    @Override
    public synchronized int writeData(byte[] data) {
        if (card == null) {
            return NO_CARD;
        }
        written = data;
        return 0;
    }

    /** 1 while a card is inserted. */
    @Override
    public int getCardStatus() {
        return card != null ? 1 : NO_CARD;
    }

    @Override
    public BinderRet reset() {
        PosCard present = card;
        return present == null ? new BinderRet(NO_CARD) : new BinderRet(0, present.atr, null);
    }

    @Override
    public int detectCard() {
        return card != null ? 0 : NO_CARD;
    }
}
