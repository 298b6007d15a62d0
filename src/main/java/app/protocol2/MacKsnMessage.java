package app.protocol2;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

/**
 * Response containing MAC and KSN.
 */
@m_2
public class MacKsnMessage extends d_2 {

    @k_2(a = "", b = 0, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int status;

    @k_2(a = "", b = 1, d = 2, e = 2, h = StringSerializer.class)
    private String responseText;

    @k_2(a = "MAC", b = 2, d = 8, e = 8, h = ByteArraySerializer.class)
    private byte[] mac;

    @k_2(a = "KSN", b = 3, d = 10, e = 10, h = ByteArraySerializer.class)
    private byte[] ksn;

    public byte[] getMac() {
        return mac;
    }

    public byte[] getMacBytes() {
        return mac;
    }

    public int getStatus() {
        return status;
    }

    public String getResponseText() {
        return responseText;
    }
}
