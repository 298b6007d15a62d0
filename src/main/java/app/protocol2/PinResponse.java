/*
 * Decoded reply to PinEncryptRequest, laid out like EncryptedPinResponse: a one-byte key index, a
 * two-byte flag held in an int, and an encrypted PIN of up to 1024 bytes.
 */
package app.protocol2;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.ShortSerializer;

/**
 * PIN response.
 */
@InstructionResponse
public class PinResponse extends AbstractResponse {

    @InstructionField(name = "", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @InstructionField(name = "", index = 1, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int flag;

    /**
     * Variable length of up to 1024 bytes; no minimum is declared.
     */
    @InstructionField(name = "\u52a0\u5bc6\u540e\u7684\u5bc6\u7801", index = 2, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] encryptedPin;

    public int getKeyIndex() {
        return keyIndex;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Returns the decoded array itself, not a copy.
     */
    public byte[] getEncryptedPin() {
        return encryptedPin;
    }
}
