/*
 * Sends a record name under instruction bytes 0xc1 0x02; the reply is decoded as RecordCount, a
 * four-byte count.
 */
package app.protocol;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

import serializer.StringSerializer;

@InstructionCommand(code = {(byte) 0xc1, 0x02}, response = RecordCount.class)
public class NameRecord extends BaseListener {
    // Up to 12 characters, with no minLength, so shorter names are allowed.
    @InstructionField(name = "记录名", index = 0, maxLength = 12, serializer = StringSerializer.class)
    private String recordName;

    public NameRecord(String recordName) {
        super();
        this.recordName = recordName;
    }
}
