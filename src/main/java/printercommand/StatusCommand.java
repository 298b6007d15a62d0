package printercommand;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

/**
 * Asks the printer for its status.
 */
@InstructionCommand(code = {0x1B, 0x17}, response = StatusReply.class)
public class StatusCommand extends BaseListener {
}
