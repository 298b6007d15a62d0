/*
 * Outgoing command 0x1a 0x10, answered by the empty SessionHeaderMessage. It carries three
 * one-byte fields: key index, key derivation scheme and a StopBits option.
 */
package app.protocol2;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.StopBits;
import serializer.FixedLengthIntegerSerializer;

/**
 * Request with key index, key type and a two-valued key option.
 */
@InstructionCommand(code = {0x1a, 0x10}, response = SessionHeaderMessage.class)
public class KeyRequestMessage extends BaseListener {

    // The constructor always overwrites this MKSK initializer with its keyType argument, so a null
    // argument leaves null here.
    @InstructionField(name = "", index = 1, maxLength = 1, minLength = 1, serializer = KeyTypeFieldSpec.class)
    private KeyDerivationScheme keyType = KeyDerivationScheme.MKSK;

    @InstructionField(name = "", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @InstructionField(name = "", index = 2, maxLength = 1, minLength = 1, serializer = KeyIndexFieldSpec.class)
    private StopBits sessionKey;

    public KeyRequestMessage(StopBits sessionKey, KeyIndexData keyIndexData, KeyDerivationScheme keyType) {
        // Only the index is read from KeyIndexData; any payload it holds is not sent.
        this.keyIndex = keyIndexData.getIndex();
        this.sessionKey = sessionKey;
        this.keyType = keyType;
    }
}
