// part C stand-in for the Newpos NFC SDK's card handle (named NfcCard by its role; the code had an obfuscated name; not served): b()
// connects, c() tells whether it is connected, d() sends an APDU to the card.
package com.newpostech.sdk.nfc;

import com.renletro.server.SimulatedIdCard;

public class NfcCard {
    private final SimulatedIdCard card;
    private boolean connected;

    NfcCard(SimulatedIdCard card) {
        this.card = card;
    }

    public void b() {
        connected = card != null;
    }

    public boolean c() {
        return connected;
    }

    public byte[] d(byte[] apdu) {
        return connected ? card.answer(apdu) : null;
    }
}
