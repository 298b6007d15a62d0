/*
 * Reply to the 0xc1 0x02 NameRecord command; one four-byte field is decoded with
 * IntegerHexSerializer into the record count.
 */
package app.protocol;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

import serializer.IntegerHexSerializer;

@InstructionResponse
public class RecordCount extends AbstractResponse {
    @InstructionField(name = "记录数", index = 0, maxLength = 4, minLength = 4, serializer = IntegerHexSerializer.class)
    private int recordCount;

    public int getRecordCount() {
        return recordCount;
    }
}
