package printercommand;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.FixedLengthIntegerSerializer;
import serializer.ShortSerializer;

/**
 * Feeds paper: a mode (its ordinal) and a distance.
 */
@InstructionCommand(code = {0x1B, 0x14}, response = PrinterAck.class)
public class FeedCommand extends BaseListener {
    @InstructionField(name = "mode", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int mode;
    @InstructionField(name = "distance", index = 1, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int distance;

    public FeedCommand(printer.PrintMode mode, int distance) {
        this.mode = mode.ordinal();
        this.distance = distance;
    }
}
