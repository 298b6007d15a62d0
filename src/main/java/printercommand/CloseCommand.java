package printercommand;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;

/**
 * Closes the printer.
 */
@InstructionCommand(code = {0x1B, 0x16}, response = PrinterAck.class)
public class CloseCommand extends BaseListener {

    public CloseCommand() {

    }
}
