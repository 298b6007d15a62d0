/*
 * Builds the command that sends a data block to a card in a given slot. The framework handles the
 * three annotated fields in index order: slot (one byte), card type (one byte), then up to 1024
 * data bytes. It reads the reply as CardResponseData.
 */
package card2;

import cardreader.CardSlot;
import app.cardreader.CardType;

import serializer.CardTypeSerializer;
import serializer.CardSlotSerializer;
import serializer.ByteArraySerializer;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

/**
 * -31 is the signed-byte form of 0xE1, so this is command 0xE1 0x05, next to the 0xE1 0x01 to 0x04
 * commands written in hex.
 */
@InstructionCommand(code = { -31, (byte) 0x05 }, response = CardResponseData.class)
public class CardSlotDataRecord extends BaseListener {
    // 卡slot
    @InstructionField(name = "卡Slot", index = 0, maxLength = 1, minLength = 1, serializer = CardSlotSerializer.class)
    private CardSlot slot;
    // 卡类型
    @InstructionField(name = "卡类型", index = 1, maxLength = 1, minLength = 1, serializer = CardTypeSerializer.class)
    private CardType cardType;
    // 数据
    @InstructionField(name = "数据", index = 2, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] data;

    /**
     * Instantiates a new card slot data request.
     *
     * @param slot     the slot
     * @param cardType the card type
     * @param data     the data
     */
    public CardSlotDataRecord(CardSlot slot, CardType cardType, byte[] data) {
        // All three arguments are stored as given, with no null or length check in this class.
        this.slot = slot;
        this.cardType = cardType;
        this.data = data;
    }
}
