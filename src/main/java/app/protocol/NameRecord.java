package app.protocol;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;

import serializer.StringSerializer;

/**
 * Carries only a record name, under bytes 0xc1 0x02, and is paired with RecordCount.
 */
@e_2(a = {(byte) 0xc1, 0x02}, b = RecordCount.class)
public class NameRecord extends b_2 {
    @k_2(a = "记录名", b = 0, d = 12, h = StringSerializer.class)
    private String recordName;

    public NameRecord(String recordName) {
        super();
        this.recordName = recordName;
    }
}
