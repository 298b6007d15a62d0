/*
 * Reply type with no declared fields, paired with the 0xc1 0x01 SearchFieldRecord command.
 */
package app.protocol;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public class ExecResultEmpty extends AbstractResponse {
}
