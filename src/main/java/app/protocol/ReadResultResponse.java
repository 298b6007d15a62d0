/*
 * Reply to the 0xc1 0x07 FileWriteRequest command; one two-character status is decoded into
 * WriteStatus through ReadResultTable.
 */
package app.protocol;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

import filecommand.WriteStatus;

@InstructionResponse
public class ReadResultResponse extends AbstractResponse {
    @InstructionField(name = "执行结果", index = 0, maxLength = 2, minLength = 2, serializer = ReadResultTable.class)
    private WriteStatus result;

    public WriteStatus getResult() {
        return result;
    }
}
