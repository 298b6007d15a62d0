package app.protocol;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;

import serializer.StringSerializer;
import serializer.IntSerializer;

/**
 * Lookup under bytes 0xc1 0x05, paired with RecordContent. Name, number and the two search fields
 * have the same b indices as the first four fields of RecordWithContent.
 */
@e_2(a = {(byte) 0xc1, 0x05}, b = RecordContent.class)
public class SearchRecord extends b_2 {
    @k_2(a = "记录名", b = 0, d = 12, h = StringSerializer.class)
    private String recordName;
    @k_2(a = "记录号", b = 1, d = 4, e = 4, h = IntSerializer.class)
    private int number;
    @k_2(a = "检索字段1", b = 2, d = 32, h = StringSerializer.class)
    private String searchField1;
    @k_2(a = "检索字段2", b = 3, d = 32, h = StringSerializer.class)
    private String searchField2;

    public SearchRecord(String recordName, int number, String searchField1, String searchField2) {
        super();
        this.recordName = recordName;
        this.number = number;
        this.searchField1 = searchField1;
        this.searchField2 = searchField2;
    }
}
