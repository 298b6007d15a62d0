package app.protocol;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

import serializer.StringSerializer;
import serializer.ByteArraySerializer;

/**
 * Sent under bytes 0xc1 0x03 and paired with ExecResultOne. The name field carries maxLength = 12 and the
 * content field maxLength = 1024.
 */
@InstructionCommand(code = {(byte) 0xc1, 0x03}, response = ExecResultOne.class)
public class NamedRecord extends BaseListener {
    @InstructionField(name = "记录名", index = 0, maxLength = 12, serializer = StringSerializer.class)
    private String recordName;
    @InstructionField(name = "记录内容", index = 1, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] content;

    public NamedRecord(String recordName, byte[] content) {
        super();
        this.recordName = recordName;
        this.content = content;
    }
}
