package app.protocol2;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * Empty response message.
 */
@InstructionResponse
public class SessionHeaderMessage extends AbstractResponse {
}
