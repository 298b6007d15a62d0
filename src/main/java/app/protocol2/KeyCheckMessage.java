package app.protocol2;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;
import serial.ReadMode;
import serializer.ByteArraySerializer;

/**
 * Response carrying the read mode and the received data.
 */
@m_2
public class KeyCheckMessage extends d_2 {

    @k_2(a = "", b = 0, d = 1, e = 1, h = KeyCheckSpec.class)
    private ReadMode keyInfo;

    @k_2(a = "", b = 1, d = 1024, h = ByteArraySerializer.class)
    private byte[] checkData;

    public ReadMode getKeyInfo() {
        return keyInfo;
    }

    public byte[] getCheckData() {
        return checkData;
    }
}
