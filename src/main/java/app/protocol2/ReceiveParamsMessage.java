package app.protocol2;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;
import serializer.ByteArraySerializer;
import serializer.ShortSerializer;

/**
 * Set maximum receive length and payload.
 */
@e_2(a = {0x1a, 0x16}, b = KeyCheckMessage.class)
public class ReceiveParamsMessage extends b_2 {

    @k_2(a = "", b = 2, d = 2, e = 2, h = ShortSerializer.class)
    private int responseLength;

    @k_2(a = "\u63a5\u6536\u7684\u6700\u5927\u957f\u5ea6", b = 1, d = 2, e = 2, h = ShortSerializer.class)
    private int maxReceiveLength;

    @k_2(a = "", b = 3, d = 1024, h = ByteArraySerializer.class)
    private byte[] payloadData;

    public ReceiveParamsMessage(int maxReceiveLength, int responseLength, byte[] payloadData) {
        this.maxReceiveLength = maxReceiveLength;
        this.responseLength = responseLength;
        this.payloadData = payloadData;
    }
}
