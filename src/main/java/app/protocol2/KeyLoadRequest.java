package app.protocol2;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;
import crypto2.CryptoPurpose;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * Request key load.
 */
@e_2(a = {0x1a, 0x15}, b = CheckValueResponse.class)
public class KeyLoadRequest extends b_2 {

    @k_2(a = "", b = 0, d = 1, e = 1, h = KeyPartSpec.class)
    private CryptoPurpose keyType;

    @k_2(a = "", b = 1, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @k_2(a = "", b = 3, d = 0x18, h = ByteArraySerializer.class)
    private byte[] keyData;

    @k_2(a = "\u5de5\u4f5c\u5bc6\u94a5\u7d22\u5f15", b = 2, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int workKeyIndex;

    public KeyLoadRequest(CryptoPurpose keyType, int keyIndex, int workKeyIndex, byte[] keyData) {
        this.keyType = keyType;
        this.keyIndex = keyIndex;
        this.workKeyIndex = workKeyIndex;
        this.keyData = keyData;
    }
}
