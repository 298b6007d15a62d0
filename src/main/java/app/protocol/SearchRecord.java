/*
 * Looks up a record by name, record number and two search strings, under instruction bytes 0xc1
 * 0x05. The reply is decoded as RecordContent, which reads its content from index 4. Its four
 * fields match indexes 0 to 3 of RecordWithContent.
 */
package app.protocol;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

import serializer.StringSerializer;
import serializer.IntSerializer;

@InstructionCommand(code = {(byte) 0xc1, 0x05}, response = RecordContent.class)
public class SearchRecord extends BaseListener {
    @InstructionField(name = "记录名", index = 0, maxLength = 12, serializer = StringSerializer.class)
    private String recordName;
    // Always four bytes, because minLength and maxLength are both 4.
    @InstructionField(name = "记录号", index = 1, maxLength = 4, minLength = 4, serializer = IntSerializer.class)
    private int number;
    // Each search string may be up to 32 characters. No minLength is set, so shorter values are
    // accepted.
    @InstructionField(name = "检索字段1", index = 2, maxLength = 32, serializer = StringSerializer.class)
    private String searchField1;
    @InstructionField(name = "检索字段2", index = 3, maxLength = 32, serializer = StringSerializer.class)
    private String searchField2;

    public SearchRecord(String recordName, int number, String searchField1, String searchField2) {
        super();
        this.recordName = recordName;
        this.number = number;
        this.searchField1 = searchField1;
        this.searchField2 = searchField2;
    }
}
