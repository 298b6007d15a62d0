package app.protocol;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

import serializer.StringSerializer;
import serializer.ShortSerializer;

/**
 * Sent under bytes 0xc1 0x01 and paired with ExecResultEmpty. By index, the fields run: name, record
 * length, then offset and length for each search field. Offsets and lengths are int fields, but
 * their annotation gives maxLength = 2, minLength = 2 and ShortSerializer.
 */
@InstructionCommand(code = {(byte) 0xc1, 0x01}, response = ExecResultEmpty.class)
public class SearchFieldRecord extends BaseListener {
    @InstructionField(name = "记录名", index = 0, maxLength = 12, serializer = StringSerializer.class)
    private String recordName;
    @InstructionField(name = "每条记录长度", index = 1, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int recordLength;
    @InstructionField(name = "检索字段 1 偏移", index = 2, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int searchOffset1;
    @InstructionField(name = "检索字段 1 的长度", index = 3, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int searchLength1;
    @InstructionField(name = "检索字段 2 偏移", index = 4, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int searchOffset2;
    @InstructionField(name = "检索字段 2 的长度", index = 5, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int searchLength2;

    public SearchFieldRecord(String recordName, int recordLength, int searchOffset1, int searchLength1, int searchOffset2, int searchLength2) {
        super();
        this.recordName = recordName;
        this.recordLength = recordLength;
        this.searchOffset1 = searchOffset1;
        this.searchLength1 = searchLength1;
        this.searchOffset2 = searchOffset2;
        this.searchLength2 = searchLength2;
    }
}
