package printercommand;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

import printer.PrinterStatus;
import serializer.FixedLengthIntegerSerializer;

/**
 * Printer status: the ordinal of a {@link PrinterStatus}.
 */
@InstructionResponse
public class StatusReply extends AbstractResponse {

    @InstructionField(name = "status", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int status;

    public PrinterStatus getStatus() {
        return PrinterStatus.values()[status];
    }
}
