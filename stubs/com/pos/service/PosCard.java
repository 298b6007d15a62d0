// Stand-in for a physical card presented to the POS terminal: what the test hands to the
// terminal stand-ins (PosTerminal and the device-service stand-ins), which answer from it.
package com.pos.service;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PosCard {
    /** Card types, the bit flags of com.pos.sdk.card.CardManager.CARD_TYPE_*. */
    public static final int TYPE_ICC = 1;
    public static final int TYPE_PICC = 2;
    public static final int TYPE_MAG = 4;

    /** Status word answered to a command the card does not know: instruction not supported. */
    public static final byte[] SW_INS_NOT_SUPPORTED = {0x6D, 0x00};

    public final int type;
    /** ATR of a contact card, or the UID of a contactless one. */
    public final byte[] atr;
    private final Map<String, byte[]> responses = new HashMap<>();
    private final byte[][] tracks = new byte[3][];

    public PosCard(int type, byte[] atr) {
        this.type = type;
        this.atr = atr;
    }

    /** The card answers command with response (data followed by the two status bytes). */
    public PosCard answer(byte[] command, byte[] response) {
        responses.put(hex(command), response);
        return this;
    }

    /** Magnetic stripe track 1, 2 or 3. */
    public PosCard track(int track, String data) {
        tracks[track - 1] = data.getBytes();
        return this;
    }

    public byte[] getTrack(int track) {
        return track >= 1 && track <= 3 ? tracks[track - 1] : null;
    }

    /** The card's full answer to command: data and status word. */
    public byte[] exchange(byte[] command) {
        byte[] response = responses.get(hex(command));
        return response != null ? response.clone() : SW_INS_NOT_SUPPORTED.clone();
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format(Locale.ROOT, "%02X", b));
        }
        return sb.toString();
    }
}
