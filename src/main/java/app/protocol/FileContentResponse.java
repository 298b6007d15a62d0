/*
 * Reply to the 0xc1 0x08 FileReadRequest command. The framework decodes three fields in index
 * order: a status, a four-byte length and the file bytes. The getters only hand them back.
 */
package app.protocol;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

import serializer.IntSerializer;
import serializer.ByteArraySerializer;
import filecommand.FileReadStatus;

@InstructionResponse
public class FileContentResponse extends AbstractResponse {
    /**
     * Two bytes, matched against the ASCII rows '00', '02', '05', '06' and '07' of
     * FileResponseTable.
     */
    @InstructionField(name = "执行结果", index = 0, maxLength = 2, minLength = 2, serializer = FileResponseTable.class)
    private FileReadStatus result;
    @InstructionField(name = "文件长度", index = 1, maxLength = 4, minLength = 4, serializer = IntSerializer.class)
    private int fileLength;
    /**
     * No minLength is set, so the content may be shorter than the 1024-byte cap.
     */
    @InstructionField(name = "文件内容", index = 2, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] fileContent;

    public FileReadStatus getResult() {
        return result;
    }

    public int getFileLength() {
        return fileLength;
    }

    public byte[] getFileContent() {
        return fileContent;
    }
}
