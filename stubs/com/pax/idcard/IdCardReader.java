// part C stand-in for the PAX POS SDK's identity-card module (not served by any registry): it
// passes APDUs to the card in the PICC field (com.pax.api.PiccDevice).
package com.pax.idcard;

import com.pax.api.PiccDevice;

public class IdCardReader {
    private static final IdCardReader INSTANCE = new IdCardReader();

    public static IdCardReader d() {
        return INSTANCE;
    }

    /** Whether the terminal has the module. */
    public boolean e() {
        return true;
    }

    /** Detection mode for identity cards (type B). */
    public byte b() {
        return 'B';
    }

    /** Sends an APDU to the card; an empty answer when no card is there. */
    public byte[] a(byte[] apdu) {
        return PiccDevice.card() == null ? new byte[0] : PiccDevice.card().answer(apdu);
    }
}
