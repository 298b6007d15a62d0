// part C stand-in for the Newpos NFC SDK's manager (obfuscated name g_2; not served). A plain
// stand-in for the terminal: a test puts a card on it with putCard; p() reports it to the
// callback when one is there.
package com.newpostech.sdk.nfc;

import android.content.Context;

import com.renletro.server.SimulatedIdCard;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private static SimulatedIdCard card;
    private boolean searching;

    public static g_2 m() {
        return INSTANCE;
    }

    public static void putCard(SimulatedIdCard newCard) {
        card = newCard;
    }

    /** Starts a search of timeoutMs; a card in the field is handed to the callback. */
    public void p(Context context, int timeoutMs, h_2 callback) {
        searching = true;
        if (card != null) {
            callback.a(new l_2(card));
        }
    }

    /** Stops searching. */
    public void o() {
        searching = false;
    }
}
