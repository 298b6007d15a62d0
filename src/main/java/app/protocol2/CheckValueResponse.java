package app.protocol2;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;
import serializer.ByteArraySerializer;
import serializer.StringSerializer;

/**
 * Check value response.
 */
@m_2
public class CheckValueResponse extends d_2 {

    @k_2(a = "", b = 0, d = 2, e = 2, h = StringSerializer.class)
    private String checkValueText;

    @k_2(a = "Checkvalue", b = 1, d = 8, e = 8, h = ByteArraySerializer.class)
    private byte[] checkValue;

    public String getCheckValueText() {
        return checkValueText;
    }

    public byte[] getCheckValue() {
        return checkValue;
    }
}
