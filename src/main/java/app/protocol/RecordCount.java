package app.protocol;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;

import serializer.IntegerHexSerializer;

@m_2
public class RecordCount extends d_2 {
    /**
     * The count goes through IntegerHexSerializer, not the IntSerializer used for record numbers.
     */
    @k_2(a = "记录数", b = 0, d = 4, e = 4, h = IntegerHexSerializer.class)
    private int recordCount;

    public int getRecordCount() {
        return recordCount;
    }
}
