// part C stand-in for the PAX POS SDK's contactless (PICC) device (named PiccDevice by its role; the code had an obfuscated name; not
// served). A plain stand-in for the terminal: a test puts a card on it with putCard.
package com.pax.api;

import com.renletro.server.SimulatedIdCard;

public class PiccDevice {
    private static final PiccDevice INSTANCE = new PiccDevice();
    static SimulatedIdCard card;
    private boolean open;

    /** The device. */
    public static PiccDevice a() throws PiccException {
        return INSTANCE;
    }

    /** Puts a card in the field; null takes it away. */
    public static void putCard(SimulatedIdCard newCard) {
        card = newCard;
    }

    public static SimulatedIdCard card() {
        return card;
    }

    /** Opens the field. */
    public void l() throws PiccException {
        open = true;
    }

    /** Closes the field. */
    public void f() throws PiccException {
        open = false;
    }

    /** Detects a card of the given mode; null while none is in the field. */
    public PiccCardInfo h(byte mode) throws PiccException {
        if (!open) {
            throw new PiccException(-1);
        }
        return card == null ? null : new PiccCardInfo('B');
    }
}
