/*
 * Outgoing command 0x1a 0x13 that asks for PIN encryption; the reply is decoded as
 * EncryptedPinResponse. The constructor fills six annotated fields from its arguments. It splits
 * KeyIndexData into a one-byte key index and an optional ciphertext of up to 24 bytes. The field
 * indexes 0 to 5 do not follow declaration order.
 */
package app.protocol2;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.CryptoOperation;
import crypto2.KeyIndexData;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * Request PIN encryption.
 */
@InstructionCommand(code = {0x1a, 0x13}, response = EncryptedPinResponse.class)
public class EncryptPinRequest extends BaseListener {

    // PinKeySpec encodes this as one byte.
    @InstructionField(name = "", index = 1, maxLength = 1, minLength = 1, serializer = PinKeySpec.class)
    private CryptoOperation pinKey;

    @InstructionField(name = "", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @InstructionField(name = "(\u52a0\u5bc6\u5bc6\u94a5)\u5bc6\u6587", index = 3, maxLength = 24, serializer = ByteArraySerializer.class)
    private byte[] pinCipher;

    @InstructionField(name = "", index = 2, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] keyData;

    // Declared as exactly eight bytes; the constructor stores whatever array it is given without
    // checking its length.
    @InstructionField(name = "", index = 4, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
    private byte[] mac;

    @InstructionField(name = "", index = 5, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int dataLength;

    public EncryptPinRequest(KeyIndexData keyIndexData, CryptoOperation pinKey, byte[] keyData, byte[] mac, int dataLength) {
        this.pinKey = pinKey;
        // Both branches take the same index; only pinCipher differs. It is the payload when
        // present, and otherwise an empty array rather than null.
        if (keyIndexData.isPayloadPresent()) {
            this.keyIndex = keyIndexData.getIndex();
            this.pinCipher = keyIndexData.getPayload();
        } else {
            this.keyIndex = keyIndexData.getIndex();
            this.pinCipher = new byte[0];
        }
        this.keyData = keyData;
        this.mac = mac;
        // dataLength is taken as given and is not computed from keyData; it goes in a one-byte
        // field.
        this.dataLength = dataLength;
    }
}
