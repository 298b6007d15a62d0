// part C stand-in for the PAX POS SDK's contactless (PICC) device (obfuscated name c_2; not
// served). A plain stand-in for the terminal: a test puts a card on it with putCard.
package com.pax.api;

import com.renletro.server.SimulatedIdCard;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    static SimulatedIdCard card;
    private boolean open;

    /** The device. */
    public static c_2 a() throws a_2 {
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
    public void l() throws a_2 {
        open = true;
    }

    /** Closes the field. */
    public void f() throws a_2 {
        open = false;
    }

    /** Detects a card of the given mode; null while none is in the field. */
    public b_2 h(byte mode) throws a_2 {
        if (!open) {
            throw new a_2(-1);
        }
        return card == null ? null : new b_2('B');
    }
}
