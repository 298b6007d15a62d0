package rfcard;

import app.util.EmvUtils;
import cardreader.CardSlot;

/**
 * A card that was powered up: its slot and its answer to reset (ATR).
 */
public class PowerUpResult {

    private final CardSlot slot;
    private final byte[] atr;

    public PowerUpResult(CardSlot slot, byte[] atr) {
        this.slot = slot;
        this.atr = atr;
    }

    public CardSlot getSlot() {
        return slot;
    }

    public byte[] getAtr() {
        return atr;
    }

    public String getInfo() {
        return slot + " atr:" + (atr == null ? "" : EmvUtils.bytesToHex(atr));
    }
}
