package app.protocol2;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.StopBits;
import serializer.FixedLengthIntegerSerializer;

/**
 * Request with key index, key type and a two-valued key option.
 */
@e_2(a = {0x1a, 0x10}, b = SessionHeaderMessage.class)
public class KeyRequestMessage extends b_2 {

    @k_2(a = "", b = 1, d = 1, e = 1, h = KeyTypeFieldSpec.class)
    private KeyDerivationScheme keyType = KeyDerivationScheme.MKSK;

    @k_2(a = "", b = 0, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @k_2(a = "", b = 2, d = 1, e = 1, h = KeyIndexFieldSpec.class)
    private StopBits sessionKey;

    public KeyRequestMessage(StopBits sessionKey, KeyIndexData keyIndexData, KeyDerivationScheme keyType) {
        this.keyIndex = keyIndexData.getIndex();
        this.sessionKey = sessionKey;
        this.keyType = keyType;
    }
}
