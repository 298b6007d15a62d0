package printercommand;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.FixedLengthIntegerSerializer;

/**
 * Sets charset, axis and scale of printed text (their ordinals).
 */
@InstructionCommand(code = {0x1B, 0x15}, response = PrinterAck.class)
public class OptionsCommand extends BaseListener {
    @InstructionField(name = "charset", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int charset;
    @InstructionField(name = "axis", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int axis;
    @InstructionField(name = "scale", index = 2, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int scale;

    public OptionsCommand(printer.FontCharset charset, printer.PrintAxis axis, printer.FontScale scale) {
        this.charset = charset.ordinal();
        this.axis = axis.ordinal();
        this.scale = scale.ordinal();
    }
}
