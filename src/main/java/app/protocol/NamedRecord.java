package app.protocol;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;

import serializer.StringSerializer;
import serializer.ByteArraySerializer;

/**
 * Sent under bytes 0xc1 0x03 and paired with ExecResultOne. The name field carries d = 12 and the
 * content field d = 1024.
 */
@e_2(a = {(byte) 0xc1, 0x03}, b = ExecResultOne.class)
public class NamedRecord extends b_2 {
    @k_2(a = "记录名", b = 0, d = 12, h = StringSerializer.class)
    private String recordName;
    @k_2(a = "记录内容", b = 1, d = 1024, h = ByteArraySerializer.class)
    private byte[] content;

    public NamedRecord(String recordName, byte[] content) {
        super();
        this.recordName = recordName;
        this.content = content;
    }
}
