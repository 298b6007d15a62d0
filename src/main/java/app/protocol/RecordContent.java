package app.protocol;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

import serializer.ByteArraySerializer;

@InstructionResponse
public class RecordContent extends AbstractResponse {
    /**
     * Uses index 4, the same index as the content field of RecordWithContent.
     */
    @InstructionField(name = "记录内容", index = 4, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] content;

    public byte[] getContent() {
        return content;
    }
}
