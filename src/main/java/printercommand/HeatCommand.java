package printercommand;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.FixedLengthIntegerSerializer;

/**
 * Sets the heating level of the print head.
 */
@InstructionCommand(code = {0x1B, 0x12}, response = PrinterAck.class)
public class HeatCommand extends BaseListener {
    @InstructionField(name = "value", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int value;

    public HeatCommand(int level) {
        this.value = level;
    }
}
