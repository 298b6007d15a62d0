package commands;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;

import printercommand.PrinterAck;
import serializer.FixedLengthIntegerSerializer;

/**
 * Asks the printer whether it supports a function; the device answers with an error when it does not.
 */
@InstructionCommand(code = {0x1B, 0x18}, response = PrinterAck.class)
public class AuthChecker extends BaseListener {

    @InstructionField(name = "function", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int function;

    public AuthChecker(int function) {
        this.function = function;
    }
}
