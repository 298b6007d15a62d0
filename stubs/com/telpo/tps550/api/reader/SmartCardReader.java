// part C stand-in for the Telpo TPS SDK's smart-card (IC slot) reader (named SmartCardReader by its role; the code had
// an obfuscated name; the SDK is not served by any registry). A plain stand-in for the terminal's
// card slot: a test puts a card in with putCard, and APDUs go to it.
package com.telpo.tps550.api.reader;

import android.content.Context;

import com.renletro.server.SimulatedIdCard;

public class SmartCardReader {
    private static SimulatedIdCard card;
    private boolean open;
    private boolean powered;

    public SmartCardReader(Context context) {
    }

    public static void putCard(SimulatedIdCard newCard) {
        card = newCard;
    }

    /** Opens the reader; true when it is ready. */
    public boolean k() {
        open = true;
        return true;
    }

    /** Powers the card on; false when the slot is empty or the reader closed. */
    public boolean i() {
        powered = open && card != null;
        return powered;
    }

    /** Sends an APDU; null while the card is not powered. */
    public byte[] t(byte[] apdu) {
        return powered && card != null ? card.answer(apdu) : null;
    }

    /** Powers the card off. */
    public void h() {
        powered = false;
    }

    /** Closes the reader. */
    public void b() {
        powered = false;
        open = false;
    }
}
