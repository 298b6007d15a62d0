/*
 * Sends a slice of file content to be written at a given offset, under instruction bytes 0xc1
 * 0x07. The reply is decoded as ReadResultResponse, whose two-character status becomes a
 * WriteStatus.
 */
package app.protocol;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

import serializer.StringSerializer;
import serializer.IntSerializer;
import serializer.ByteArraySerializer;

@InstructionCommand(code = {(byte) 0xc1, 0x07}, response = ReadResultResponse.class)
public class FileWriteRequest extends BaseListener {
    @InstructionField(name = "文件名", index = 0, maxLength = 12, serializer = StringSerializer.class)
    private String fileName;
    @InstructionField(name = "偏移量", index = 1, maxLength = 4, minLength = 4, serializer = IntSerializer.class)
    private int offset;
    // At most 1024 bytes, with no minimum, so a larger file has to be sent as several requests
    // with rising offsets.
    @InstructionField(name = "文件内容", index = 2, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] content;

    // The content array is stored by reference, so changing it before the request is encoded
    // changes what is sent.
    public FileWriteRequest(String fileName, int offset, byte[] content) {
        super();
        this.fileName = fileName;
        this.offset = offset;
        this.content = content;
    }
}
