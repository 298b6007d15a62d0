/*
 * Outgoing command 0x1a 0x16 that sends two two-byte lengths and up to 1024 payload bytes;
 * KeyCheckMessage answers it.
 */
package app.protocol2;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import serializer.ByteArraySerializer;
import serializer.ShortSerializer;

/**
 * Set maximum receive length and payload.
 */
@InstructionCommand(code = {0x1a, 0x16}, response = KeyCheckMessage.class)
public class ReceiveParamsMessage extends BaseListener {

    // Declared before maxReceiveLength but carries index 2, after maxReceiveLength at index 1.
    @InstructionField(name = "", index = 2, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int responseLength;

    @InstructionField(name = "\u63a5\u6536\u7684\u6700\u5927\u957f\u5ea6", index = 1, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int maxReceiveLength;

    @InstructionField(name = "", index = 3, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] payloadData;

    // Both lengths are stored as given in two-byte fields, and neither is checked against the size
    // of payloadData.
    public ReceiveParamsMessage(int maxReceiveLength, int responseLength, byte[] payloadData) {
        this.maxReceiveLength = maxReceiveLength;
        this.responseLength = responseLength;
        this.payloadData = payloadData;
    }
}
