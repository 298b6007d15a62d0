/*
 * Outgoing command 0x1a 0x15 that loads key data and is answered by CheckValueResponse. Three
 * one-byte fields come first: key type, key index and work key index. They are followed by key
 * data of up to 0x18 (24) bytes.
 */
package app.protocol2;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.CryptoPurpose;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * Request key load.
 */
@InstructionCommand(code = {0x1a, 0x15}, response = CheckValueResponse.class)
public class KeyLoadRequest extends BaseListener {

    // KeyPartSpec registers only the codes 1, 2 and 3.
    @InstructionField(name = "", index = 0, maxLength = 1, minLength = 1, serializer = KeyPartSpec.class)
    private CryptoPurpose keyType;

    @InstructionField(name = "", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @InstructionField(name = "", index = 3, maxLength = 0x18, serializer = ByteArraySerializer.class)
    private byte[] keyData;

    @InstructionField(name = "\u5de5\u4f5c\u5bc6\u94a5\u7d22\u5f15", index = 2, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int workKeyIndex;

    // Parameter order differs from field index order. workKeyIndex, the third parameter, fills
    // index 2, and keyData, the fourth, fills index 3.
    public KeyLoadRequest(CryptoPurpose keyType, int keyIndex, int workKeyIndex, byte[] keyData) {
        this.keyType = keyType;
        this.keyIndex = keyIndex;
        this.workKeyIndex = workKeyIndex;
        this.keyData = keyData;
    }
}
