package app.protocol2;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * Request carrying a data length and the data.
 */
@e_2(a = {0x1a, 0x12}, b = CheckValueMessage.class)
public class DataLengthMessage extends b_2 {

    @k_2(a = "", b = 1, d = 1, e = 1, h = FixedLengthIntegerSerializer.class)
    private int dataLength;

    @k_2(a = "", b = 2, d = 1024, h = ByteArraySerializer.class)
    private byte[] data;

    public DataLengthMessage(int dataLength, byte[] data) {
        this.dataLength = dataLength;
        this.data = data;
    }
}
