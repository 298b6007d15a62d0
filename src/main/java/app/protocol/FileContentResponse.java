package app.protocol;

import com.newland.mtypex.c.d_2;
import com.newland.mtypex.c.k_2;
import com.newland.mtypex.c.m_2;

import serializer.IntSerializer;
import serializer.ByteArraySerializer;
import filecommand.FileReadStatus;

/**
 * Paired with FileReadRequest. The status is decoded through the two-character rows of
 * FileResponseTable. fileLength is read as its own field, apart from the length of fileContent.
 */
@m_2
public class FileContentResponse extends d_2 {
    @k_2(a = "执行结果", b = 0, d = 2, e = 2, h = FileResponseTable.class)
    private FileReadStatus result;
    @k_2(a = "文件长度", b = 1, d = 4, e = 4, h = IntSerializer.class)
    private int fileLength;
    @k_2(a = "文件内容", b = 2, d = 1024, h = ByteArraySerializer.class)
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
