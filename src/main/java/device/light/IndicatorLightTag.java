/*
 * Empty response type named as the reply to the indicator-light command.
 */
package device.light;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public class IndicatorLightTag extends AbstractResponse {
}
