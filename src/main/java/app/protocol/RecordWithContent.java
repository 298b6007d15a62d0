package app.protocol;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;

import serializer.StringSerializer;
import serializer.IntSerializer;
import serializer.ByteArraySerializer;

/**
 * Sent under bytes 0xc1 0x04 and paired with ExecResultTwo. Fields b = 0 to 3 mirror SearchRecord,
 * and content sits at b = 4 like the field of RecordContent. The content array is stored by
 * reference, not copied.
 */
@e_2(a = {(byte) 0xc1, 0x04}, b = ExecResultTwo.class)
public class RecordWithContent extends b_2 {
    @k_2(a = "记录名", b = 0, d = 12, h = StringSerializer.class)
    private String recordName;
    @k_2(a = "记录号", b = 1, d = 4, e = 4, h = IntSerializer.class)
    private int number;
    @k_2(a = "检索字段1", b = 2, d = 32, h = StringSerializer.class)
    private String searchField1;
    @k_2(a = "检索字段2", b = 3, d = 32, h = StringSerializer.class)
    private String searchField2;
    @k_2(a = "记录内容", b = 4, d = 1024, h = ByteArraySerializer.class)
    private byte[] content;

    public RecordWithContent(String recordName, int number, String searchField1, String searchField2, byte[] content) {
        super();
        this.recordName = recordName;
        this.number = number;
        this.searchField1 = searchField1;
        this.searchField2 = searchField2;
        this.content = content;
    }
}
