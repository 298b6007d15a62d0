/*
 * Command 0xE1 0x03 with the same one-byte slot and card-type fields as the 0xE1 0x04 command. Its
 * reply is CardAtrResponse, which carries up to 200 bytes of ATR for the chosen slot.
 */
package card2;

import cardreader.CardSlot;
import app.cardreader.CardType;

import serializer.CardTypeSerializer;
import serializer.CardSlotSerializer;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

/**
 * 卡槽与卡类型请求
 */
@InstructionCommand(code = {(byte) 0xE1, 0x03}, response = CardAtrResponse.class)
public class CardSlotTypeRequest extends BaseListener {
    // 卡槽类型
    @InstructionField(name = "卡Slot", index = 0, maxLength = 1, minLength = 1, serializer = CardSlotSerializer.class)
    private CardSlot slot;
    // 卡类型
    @InstructionField(name = "卡类型", index = 1, maxLength = 1, minLength = 1, serializer = CardTypeSerializer.class)
    private CardType cardType;

    /**
     * Instantiates a new card slot request.
     *
     * @param slot     the slot
     * @param cardType the card type
     */
    public CardSlotTypeRequest(CardSlot slot, CardType cardType) {
        // Both values are kept as passed, with no checks in this class.
        this.slot = slot;
        this.cardType = cardType;
    }
}
