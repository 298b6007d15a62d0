// part C stand-in for the card-command class of the imagpay Bluetooth POS SDK (named CardCommands by its role; the code had an obfuscated name; not served by any registry). The card in the terminal is the one a
// test inserts: a table of the APDUs it understands and its answers to them.
package com.imagpay;

import app.bluetooth.BluetoothEmvHandler;
import card.CardStatus;
import pos.DeviceMonitor;

import java.util.HashMap;
import java.util.Map;

public class CardCommands {
    private static Map<String, String> card;
    private final BluetoothEmvHandler handler;

    public CardCommands(BluetoothEmvHandler handler) {
        this.handler = handler;
    }

    /** Puts a card in the slot; null takes it out. Keys and answers are hex. */
    public static void insertCard(Map<String, String> answers) {
        card = answers == null ? null : new HashMap<>(answers);
        DeviceMonitor.notifyCard(answers == null ? CardStatus.REMOVED : CardStatus.INSERTED);
    }

    /** Whether a card is in the slot. */
    public boolean T() {
        return card != null;
    }

    /**
     * Sends an APDU (hex, spaces allowed) to the card; the answer is "00" followed by the card's
     * response, "6D00" for a command it does not know. Without a card or connection: "01".
     */
    public String j(String apdu) {
        if (card == null || !handler.isConnected()) {
            return "01";
        }
        String key = apdu.replace(" ", "").toUpperCase();
        String answer = card.get(key);
        return "00" + (answer == null ? "6D00" : answer);
    }
}
