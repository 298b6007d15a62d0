/*
 * Reply type with no fields, declared as the response of the 0xE1 0x04 command.
 */
package card2;

import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public class CardEmptyResponse extends com.newland.mtypex.protocol.AbstractResponse {

}
