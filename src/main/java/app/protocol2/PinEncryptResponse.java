package app.protocol2;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * 请求PIN加密返回结构定义
 * <p>
 * Holds the returned function key, the encrypted PIN length and the 8-byte PIN ciphertext.
 */
@m_2
public class PinEncryptResponse extends d_2 {

    @k_2(a = "\u8fd4\u56de\u7684\u529f\u80fd\u952e", b = 0, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int functionKey;

    @k_2(a = "\u52a0\u5bc6\u540e\u7684\u5bc6\u7801\u957f\u5ea6", b = 1, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int encryptedPinLength;

    @k_2(a = "", b = 2, d = 8, e = 8, h = ByteArraySerializer.class)
    private byte[] pinCiphertext;

    public int getEncryptedPinLength() {
        return this.encryptedPinLength;
    }

    public int getFunctionKey() {
        return this.functionKey;
    }

    public byte[] getPinCiphertext() {
        return this.pinCiphertext;
    }
}
