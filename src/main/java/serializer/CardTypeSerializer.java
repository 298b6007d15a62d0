package serializer;

import app.cardreader.CardType;
import codec.TypeCodecBase;

/**
 * Card type of the card reader commands: one byte per type, in declaration order.
 */
public class CardTypeSerializer extends TypeCodecBase {

    public CardTypeSerializer() {
        super(CardType.class, new byte[][]{});
    }
}
