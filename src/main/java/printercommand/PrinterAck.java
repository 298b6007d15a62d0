package printercommand;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * Empty answer of a printer setting command.
 */
@InstructionResponse
public class PrinterAck extends AbstractResponse {
}
