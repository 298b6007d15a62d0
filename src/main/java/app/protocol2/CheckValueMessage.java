/*
 * Decoded reply to the data-length command (0x1a 0x12): a two-unit text field followed by an
 * eight-byte check value, both read through plain getters.
 */
package app.protocol2;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.StringSerializer;

/**
 * Check value for verification.
 */
@InstructionResponse
public class CheckValueMessage extends AbstractResponse {

    @InstructionField(name = "", index = 0, maxLength = 2, minLength = 2, serializer = StringSerializer.class)
    private String checkValueText;

    /**
     * Declared as exactly eight bytes; the getter returns this array itself, so a caller that
     * changes it changes the message.
     */
    @InstructionField(name = "Checkvalue", index = 1, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
    private byte[] checkValue;

    public String getCheckValueText() {
        return checkValueText;
    }

    public byte[] getCheckValue() {
        return checkValue;
    }
}
