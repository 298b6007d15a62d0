package app.protocol;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;

import serializer.StringSerializer;
import serializer.ShortSerializer;

/**
 * Sent under bytes 0xc1 0x01 and paired with ExecResultEmpty. By b, the fields run: name, record
 * length, then offset and length for each search field. Offsets and lengths are int fields, but
 * their annotation gives d = 2, e = 2 and ShortSerializer.
 */
@e_2(a = {(byte) 0xc1, 0x01}, b = ExecResultEmpty.class)
public class SearchFieldRecord extends b_2 {
    @k_2(a = "记录名", b = 0, d = 12, h = StringSerializer.class)
    private String recordName;
    @k_2(a = "每条记录长度", b = 1, d = 2, e = 2, h = ShortSerializer.class)
    private int recordLength;
    @k_2(a = "检索字段 1 偏移", b = 2, d = 2, e = 2, h = ShortSerializer.class)
    private int searchOffset1;
    @k_2(a = "检索字段 1 的长度", b = 3, d = 2, e = 2, h = ShortSerializer.class)
    private int searchLength1;
    @k_2(a = "检索字段 2 偏移", b = 4, d = 2, e = 2, h = ShortSerializer.class)
    private int searchOffset2;
    @k_2(a = "检索字段 2 的长度", b = 5, d = 2, e = 2, h = ShortSerializer.class)
    private int searchLength2;

    public SearchFieldRecord(String recordName, int recordLength, int searchOffset1, int searchLength1, int searchOffset2, int searchLength2) {
        super();
        this.recordName = recordName;
        this.recordLength = recordLength;
        this.searchOffset1 = searchOffset1;
        this.searchLength1 = searchLength1;
        this.searchOffset2 = searchOffset2;
        this.searchLength2 = searchLength2;
    }
}
