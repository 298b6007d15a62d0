package app.protocol;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

import serializer.StringSerializer;
import serializer.IntSerializer;
import serializer.ByteArraySerializer;

/**
 * Sent under bytes 0xc1 0x04 and paired with ExecResultTwo. Fields at index 0 to 3 mirror SearchRecord,
 * and content sits at index 4 like the field of RecordContent. The content array is stored by
 * reference, not copied.
 */
@InstructionCommand(code = {(byte) 0xc1, 0x04}, response = ExecResultTwo.class)
public class RecordWithContent extends BaseListener {
    @InstructionField(name = "记录名", index = 0, maxLength = 12, serializer = StringSerializer.class)
    private String recordName;
    @InstructionField(name = "记录号", index = 1, maxLength = 4, minLength = 4, serializer = IntSerializer.class)
    private int number;
    @InstructionField(name = "检索字段1", index = 2, maxLength = 32, serializer = StringSerializer.class)
    private String searchField1;
    @InstructionField(name = "检索字段2", index = 3, maxLength = 32, serializer = StringSerializer.class)
    private String searchField2;
    @InstructionField(name = "记录内容", index = 4, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] content;

    public RecordWithContent(String recordName, int number, String searchField1, String searchField2, byte[] content) {
        super();
        this.recordName = recordName;
        this.number = number;
        this.searchField1 = searchField1;
        this.searchField2 = searchField2;
        this.content = content;
    }
}
