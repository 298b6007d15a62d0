/*
 * Empty response type that the flash-light command names as its reply.
 */
package device.light;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public class FlashLightTag extends AbstractResponse {
}
