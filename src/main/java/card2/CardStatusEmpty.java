/*
 * Empty reply type, declared as the response of the 0xE1 0x02 slot request command.
 */
package card2;

import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public class CardStatusEmpty extends com.newland.mtypex.protocol.AbstractResponse {

}
