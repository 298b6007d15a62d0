/*
 * Decodes the 0xE1 0x01 reply, which is exactly 8 bytes. Each byte position stands for a slot and
 * each byte value for a card state. getSlotStates combines toSlot and toCardState to turn the
 * array into a map from slot to state.
 */
package card2;

import cardreader.CardSlot;
import cardreader.CardState;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

import serializer.ByteArraySerializer;

import java.util.HashMap;
import java.util.Map;

@InstructionResponse
public class CardStateResponse extends com.newland.mtypex.protocol.AbstractResponse {
    // 状态
    @InstructionField(name = "卡状态State", index = 0, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
    private byte[] states;

    /**
     * Positions 0 to 5 map to IC1, IC2, IC3, SAM1, SAM2 and SAM3. Positions 6 and 7 give null.
     */
    private CardSlot toSlot(int index) {
        switch (index) {
            case 0: return CardSlot.IC1;
            case 1: return CardSlot.IC2;
            case 2: return CardSlot.IC3;
            case 3: return CardSlot.SAM1;
            case 4: return CardSlot.SAM2;
            case 5: return CardSlot.SAM3;
            default: return null;
        }
    }

    /**
     * 0 means no card, 1 means inserted and 2 means powered. Any other byte gives null.
     */
    private CardState toCardState(byte b) {
        switch (b) {
            case 0: return CardState.NO_CARD;
            case 1: return CardState.CARD_INSERTED;
            case 2: return CardState.CARD_POWERED;
            default: return null;
        }
    }

    /**
     * Gets slot states.
     *
     * @return the slot states
     */
    public Map getSlotStates() {
        // Positions 6 and 7 both map to the null key, so the later entry replaces the earlier one.
        // For example, {1,0,0,2,0,0,0,5} gives IC1→CARD_INSERTED, SAM1→CARD_POWERED, the other
        // slots NO_CARD, and null→null.
        Map map = new HashMap();
        for(int i = 0 ;i<states.length ;i++){
            map.put(toSlot(i),toCardState(states[i]));
        }
        return map;
    }
}
