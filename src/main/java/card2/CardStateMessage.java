/*
 * Command 0xE1 0x01 with no fields. Its reply, CardStateResponse, holds one state byte for each
 * slot position.
 */
package card2;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.dispatch.BaseListener;

@InstructionCommand(code = {(byte) 0xE1, 0x01}, response = CardStateResponse.class)
public class CardStateMessage extends BaseListener {

}
