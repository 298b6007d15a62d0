// part C stand-in for the Newpos NFC SDK's manager (named NfcManager by its role; the code had an obfuscated name; not served). A plain
// stand-in for the terminal: a test puts a card on it with putCard; p() reports it to the
// callback when one is there.
package com.newpostech.sdk.nfc;

import android.content.Context;

import com.renletro.server.SimulatedIdCard;

public class NfcManager {
    private static final NfcManager INSTANCE = new NfcManager();
    private static SimulatedIdCard card;
    private boolean searching;

    public static NfcManager m() {
        return INSTANCE;
    }

    public static void putCard(SimulatedIdCard newCard) {
        card = newCard;
    }

    /** Starts a search of timeoutMs; a card in the field is handed to the callback. */
    public void p(Context context, int timeoutMs, NfcCardCallback callback) {
        searching = true;
        if (card != null) {
            callback.a(new NfcCard(card));
        }
    }

    /** Stops searching. */
    public void o() {
        searching = false;
    }
}
