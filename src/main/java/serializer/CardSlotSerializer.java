package serializer;

import cardreader.CardSlot;
import codec.TypeCodecBase;

/**
 * Card slot: one byte per slot, in declaration order.
 */
public class CardSlotSerializer extends TypeCodecBase {

    public CardSlotSerializer() {
        super(CardSlot.class, new byte[][]{});
    }
}
