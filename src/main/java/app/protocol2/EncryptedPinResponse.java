package app.protocol2;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.ShortSerializer;

/**
 * Response to a PIN encryption request: key index, flag and the encrypted PIN.
 */
@m_2
public class EncryptedPinResponse extends d_2 {

    @k_2(a = "", b = 0, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @k_2(a = "", b = 1, d = 2, e = 2, h = ShortSerializer.class)
    private int flag;

    @k_2(a = "\u52a0\u5bc6\u540e\u7684\u5bc6\u7801", b = 2, d = 1024, h = ByteArraySerializer.class)
    private byte[] encryptedPin;

    public int getKeyIndex() {
        return this.keyIndex;
    }

    public int getFlag() {
        return this.flag;
    }

    public byte[] getEncryptedPin() {
        return this.encryptedPin;
    }
}
