package card2;

import cardreader.CardSlot;
import app.cardreader.CardType;

import serializer.CardTypeSerializer;
import serializer.CardSlotSerializer;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

/**
 * The Class CardSlotRequest.
 */
@InstructionCommand(code = {(byte) 0xE1, 0x02}, response = CardStatusEmpty.class)
public class CardSlotRequest extends BaseListener {
    // 卡槽类型
    @InstructionField(name = "卡槽类型", index = 0, maxLength = 1, minLength = 1, serializer = CardSlotSerializer.class)
    private CardSlot slot;
    /** 卡类型 */
    @InstructionField(name = "卡类型", index = 1, maxLength = 1, minLength = 1, serializer = CardTypeSerializer.class)
    private CardType cardType;

    /**
     * Instantiates a new card slot request.
     *
     * @param slot the slot
     * @param cardType the card type
     */
    public CardSlotRequest(CardSlot slot, CardType cardType) {
        // The slot goes at index 0 and the card type at index 1, one byte each.
        this.slot = slot;
        this.cardType = cardType;
    }
}
