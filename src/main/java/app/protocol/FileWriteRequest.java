package app.protocol;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;

import serializer.StringSerializer;
import serializer.IntSerializer;
import serializer.ByteArraySerializer;

/**
 * Sent under bytes 0xc1 0x07 and paired with ReadResultResponse. The content array is held by
 * reference, not copied.
 */
@e_2(a = {(byte) 0xc1, 0x07}, b = ReadResultResponse.class)
public class FileWriteRequest extends b_2 {
    @k_2(a = "文件名", b = 0, d = 12, h = StringSerializer.class)
    private String fileName;
    @k_2(a = "偏移量", b = 1, d = 4, e = 4, h = IntSerializer.class)
    private int offset;
    @k_2(a = "文件内容", b = 2, d = 1024, h = ByteArraySerializer.class)
    private byte[] content;

    public FileWriteRequest(String fileName, int offset, byte[] content) {
        super();
        this.fileName = fileName;
        this.offset = offset;
        this.content = content;
    }
}
