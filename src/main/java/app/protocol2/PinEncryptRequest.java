package app.protocol2;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;
import crypto2.CryptoOperation;
import crypto2.KeyIndexData;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * Request PIN encryption or verification.
 */
@e_2(a = {0x1a, 0x13}, b = PinResponse.class)
public class PinEncryptRequest extends b_2 {

    @k_2(a = "", b = 1, d = 1, e = 1, h = PinKeySpecAlt.class)
    private CryptoOperation pinKey;

    @k_2(a = "", b = 0, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @k_2(a = "(\u52a0\u5bc6\u5bc6\u94a5)\u5bc6\u6587", b = 3, d = 24, h = ByteArraySerializer.class)
    private byte[] pinCipher;

    @k_2(a = "", b = 2, d = 1024, h = ByteArraySerializer.class)
    private byte[] keyData;

    @k_2(a = "", b = 4, d = 8, e = 8, h = ByteArraySerializer.class)
    private byte[] mac;

    @k_2(a = "", b = 5, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int dataLength;

    public PinEncryptRequest(KeyIndexData keyIndexData, CryptoOperation pinKey, byte[] keyData, byte[] mac, int dataLength) {
        this.pinKey = pinKey;
        if (keyIndexData.isPayloadPresent()) {
            this.keyIndex = keyIndexData.getIndex();
            this.pinCipher = keyIndexData.getPayload();
        } else {
            this.keyIndex = keyIndexData.getIndex();
            this.pinCipher = new byte[0];
        }
        this.keyData = keyData;
        this.mac = mac;
        this.dataLength = dataLength;
    }
}
