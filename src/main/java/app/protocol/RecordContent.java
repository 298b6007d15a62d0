package app.protocol;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;

import serializer.ByteArraySerializer;

@m_2
public class RecordContent extends d_2 {
    /**
     * Uses index b = 4, the same index as the content field of RecordWithContent.
     */
    @k_2(a = "记录内容", b = 4, d = 1024, h = ByteArraySerializer.class)
    private byte[] content;

    public byte[] getContent() {
        return content;
    }
}
