package printercommand;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.FixedLengthIntegerSerializer;

/**
 * Sets the pixel format of printed images (its ordinal).
 */
@InstructionCommand(code = {0x1B, 0x13}, response = PrinterAck.class)
public class PixelFormatCommand extends BaseListener {
    @InstructionField(name = "value", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int value;

    public PixelFormatCommand(printer.PixelFormat format) {
        this.value = format.ordinal();
    }
}
