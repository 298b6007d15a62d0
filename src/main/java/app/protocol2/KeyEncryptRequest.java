/*
 * Outgoing command 0x1a 0x14 whose reply is decoded as MacKsnMessage. The constructor fixes mode
 * at 3 and keyType at MKSK. It takes the index and optional key ciphertext from KeyIndexData, and
 * copies the algorithm, payload and length from its arguments. Seven fields are annotated with
 * indexes 0 to 6, and they are declared out of order.
 */
package app.protocol2;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.MacAlgorithm;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * Request MAC/KSN generation.
 */
@InstructionCommand(code = {0x1a, 0x14}, response = MacKsnMessage.class)
public class KeyEncryptRequest extends BaseListener {

    @InstructionField(name = "\u52a0\u5bc6\u5bc6\u94a5\u5bc6\u6587", index = 5, maxLength = 0x18, serializer = ByteArraySerializer.class)
    private byte[] keyCipher;

    @InstructionField(name = "", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @InstructionField(name = "", index = 1, maxLength = 1, minLength = 1, serializer = KeyTypeSpec.class)
    private KeyDerivationScheme keyType;

    @InstructionField(name = "", index = 2, maxLength = 1, minLength = 1, serializer = KeyListSpec.class)
    private MacAlgorithm keySpec;

    @InstructionField(name = "", index = 3, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte mode;

    @InstructionField(name = "", index = 4, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] payload;

    @InstructionField(name = "", index = 6, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int dataLength;

    public KeyEncryptRequest(MacAlgorithm keySpec, KeyIndexData keyIndexData, byte[] payload, int dataLength) {
        // No constructor parameter sets mode or keyType, so every request carries mode 3 and the
        // MKSK scheme.
        this.mode = (byte) 3;
        this.keyIndex = 0;
        this.keyType = KeyDerivationScheme.MKSK;
        this.keyCipher = new byte[]{(byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8};
        // Both branches set keyIndex from KeyIndexData. keyCipher becomes its payload when one is
        // present, and an empty array otherwise.
        if (keyIndexData.isPayloadPresent()) {
            this.keyIndex = keyIndexData.getIndex();
            this.keyCipher = keyIndexData.getPayload();
        } else {
            this.keyIndex = keyIndexData.getIndex();
            this.keyCipher = new byte[0];
        }
        this.keySpec = keySpec;
        this.payload = payload;
        // dataLength is taken as given and is not computed from payload; it goes in a one-byte
        // field.
        this.dataLength = dataLength;
    }
}
