/*
 * Decoded reply to KeyEncryptRequest: a one-byte status, two-unit text, an eight-byte MAC and a
 * ten-byte KSN, at indexes 0 to 3.
 */
package app.protocol2;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

/**
 * Response containing MAC and KSN.
 */
@InstructionResponse
public class MacKsnMessage extends AbstractResponse {

    /**
     * One byte decoded into an int; this class gives its values no meaning.
     */
    @InstructionField(name = "", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int status;

    @InstructionField(name = "", index = 1, maxLength = 2, minLength = 2, serializer = StringSerializer.class)
    private String responseText;

    /**
     * Declared as exactly eight bytes.
     */
    @InstructionField(name = "MAC", index = 2, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
    private byte[] mac;

    @InstructionField(name = "KSN", index = 3, maxLength = 10, minLength = 10, serializer = ByteArraySerializer.class)
    private byte[] ksn;

    public byte[] getMac() {
        return mac;
    }

    /**
     * Returns the same array as getMac; neither getter copies it.
     */
    public byte[] getMacBytes() {
        return mac;
    }

    public int getStatus() {
        return status;
    }

    public String getResponseText() {
        return responseText;
    }
}
