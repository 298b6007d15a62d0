/*
 * Reply to the 0xc1 0x03 NamedRecord command; the framework fills the single result field from the
 * reply bytes and getResult exposes it.
 */
package app.protocol;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

import filecommand.CommandResultCode;

@InstructionResponse
public class ExecResultOne extends AbstractResponse {
    /**
     * Exactly one byte, matched against the ExecResultTable rows 0, 1 and 2 to produce a
     * CommandResultCode.
     */
    @InstructionField(name = "执行结果", index = 0, maxLength = 1, minLength = 1, serializer = ExecResultTable.class)
    private CommandResultCode result;

    public CommandResultCode getResult() {
        return result;
    }
}
