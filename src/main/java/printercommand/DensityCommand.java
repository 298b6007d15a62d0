package printercommand;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.FixedLengthIntegerSerializer;

/**
 * Sets the print density.
 */
@InstructionCommand(code = {0x1B, 0x11}, response = PrinterAck.class)
public class DensityCommand extends BaseListener {
    @InstructionField(name = "value", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int value;

    public DensityCommand(int density) {
        this.value = density;
    }
}
