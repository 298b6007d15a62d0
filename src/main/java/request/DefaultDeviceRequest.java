package request;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * Stops what the device is doing for the running request (a card search, a PIN entry ...); sent
 * when such a request is cancelled.
 */
@InstructionCommand(code = {(byte) 0xFF, 0x01}, response = DefaultDeviceRequest.Ack.class)
public class DefaultDeviceRequest extends BaseListener {

    /** The device's answer to a stop request. */
    @InstructionResponse
    public static class Ack extends AbstractResponse {
    }
}
