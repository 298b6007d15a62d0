package app.protocol;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

import serializer.StringSerializer;
import serializer.IntSerializer;
import serializer.ShortSerializer;

/**
 * Sent under bytes 0xc1 0x08 and paired with FileContentResponse. offset has maxLength = 4, but dataLength
 * is an int annotated with maxLength = 2 and ShortSerializer.
 */
@InstructionCommand(code = {(byte) 0xc1, 0x08}, response = FileContentResponse.class)
public class FileReadRequest extends BaseListener {
    @InstructionField(name = "文件名", index = 0, maxLength = 12, serializer = StringSerializer.class)
    private String fileName;
    @InstructionField(name = "偏移量", index = 1, maxLength = 4, minLength = 4, serializer = IntSerializer.class)
    private int offset;
    @InstructionField(name = "数据长度", index = 2, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int dataLength;

    public FileReadRequest(String fileName, int offset, int dataLength) {
        super();
        this.fileName = fileName;
        this.offset = offset;
        this.dataLength = dataLength;
    }
}
