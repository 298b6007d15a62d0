package app.protocol2;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.MacAlgorithm;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * Request MAC/KSN generation.
 */
@e_2(a = {0x1a, 0x14}, b = MacKsnMessage.class)
public class KeyEncryptRequest extends b_2 {

    @k_2(a = "\u52a0\u5bc6\u5bc6\u94a5\u5bc6\u6587", b = 5, d = 0x18, h = ByteArraySerializer.class)
    private byte[] keyCipher;

    @k_2(a = "", b = 0, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @k_2(a = "", b = 1, d = 1, e = 1, h = KeyTypeSpec.class)
    private KeyDerivationScheme keyType;

    @k_2(a = "", b = 2, d = 1, e = 1, h = KeyListSpec.class)
    private MacAlgorithm keySpec;

    @k_2(a = "", b = 3, d = 1, e = 1, h = ByteSerializer.class)
    private byte mode;

    @k_2(a = "", b = 4, d = 1024, h = ByteArraySerializer.class)
    private byte[] payload;

    @k_2(a = "", b = 6, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int dataLength;

    public KeyEncryptRequest(MacAlgorithm keySpec, KeyIndexData keyIndexData, byte[] payload, int dataLength) {
        this.mode = (byte) 3;
        this.keyIndex = 0;
        this.keyType = KeyDerivationScheme.MKSK;
        this.keyCipher = new byte[]{(byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8};
        if (keyIndexData.isPayloadPresent()) {
            this.keyIndex = keyIndexData.getIndex();
            this.keyCipher = keyIndexData.getPayload();
        } else {
            this.keyIndex = keyIndexData.getIndex();
            this.keyCipher = new byte[0];
        }
        this.keySpec = keySpec;
        this.payload = payload;
        this.dataLength = dataLength;
    }
}
