// part C stand-in for the Yifeng POS service's AIDL stub (named PosServiceStub by its role; the code had an obfuscated name; not served). The
// service runs on the terminal; this stand-in answers in process with the card a test puts on
// the terminal with putCard.
package com.yifengcom.yfpos.service;

import android.os.Binder;
import android.os.IBinder;

import com.renletro.server.SimulatedIdCard;

public abstract class PosServiceStub extends Binder implements PosService {
    private static SimulatedIdCard card;

    public static void putCard(SimulatedIdCard newCard) {
        card = newCard;
    }

    /** The service behind the binder. */
    public static PosService K0(IBinder binder) {
        if (binder instanceof PosService) {
            return (PosService) binder;
        }
        return new PosServiceStub() {
        };
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** [0] status 0, [1] the number of cards found (0 or 1). */
    @Override
    public byte[] c2(int timeoutSeconds) {
        return new byte[] {0, (byte) (card == null ? 0 : 1)};
    }

    @Override
    public byte[] qc(byte[] data, int slot) {
        byte[] answer = card == null ? new byte[0] : card.answer(data);
        byte[] out = new byte[answer.length + 2];
        out[0] = (byte) answer.length;
        out[1] = (byte) (answer.length >> 8);
        System.arraycopy(answer, 0, out, 2, answer.length);
        return out;
    }

    @Override
    public void Ic() {
    }
}
