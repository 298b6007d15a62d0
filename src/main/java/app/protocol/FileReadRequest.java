package app.protocol;

import com.newland.mtypex.c.e_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.dispatch.b_2;

import serializer.StringSerializer;
import serializer.IntSerializer;
import serializer.ShortSerializer;

/**
 * Sent under bytes 0xc1 0x08 and paired with FileContentResponse. offset has d = 4, but dataLength
 * is an int annotated with d = 2 and ShortSerializer.
 */
@e_2(a = {(byte) 0xc1, 0x08}, b = FileContentResponse.class)
public class FileReadRequest extends b_2 {
    @k_2(a = "文件名", b = 0, d = 12, h = StringSerializer.class)
    private String fileName;
    @k_2(a = "偏移量", b = 1, d = 4, e = 4, h = IntSerializer.class)
    private int offset;
    @k_2(a = "数据长度", b = 2, d = 2, e = 2, h = ShortSerializer.class)
    private int dataLength;

    public FileReadRequest(String fileName, int offset, int dataLength) {
        super();
        this.fileName = fileName;
        this.offset = offset;
        this.dataLength = dataLength;
    }
}
