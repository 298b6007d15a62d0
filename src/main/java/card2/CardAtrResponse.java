/*
 * Holds the reply to the 0xE1 0x03 slot-and-type command. The framework fills its single
 * byte-array field from reply field index 0, up to 200 bytes of ATR.
 */
package card2;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

import serializer.ByteArraySerializer;

@InstructionResponse
public class CardAtrResponse extends com.newland.mtypex.protocol.AbstractResponse {
    // ATR
    @InstructionField(name = "ATR", index = 0, maxLength = 200, serializer = ByteArraySerializer.class)
    private byte[] atr;

    /**
     * Gets atr.
     *
     * @return the atr
     */
    public byte[] getAtr() {
        // Returns the stored array itself, so changes made by a caller alter this response.
        return atr;
    }
}
