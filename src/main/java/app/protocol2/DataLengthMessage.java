/*
 * Outgoing command 0x1a 0x12 that sends a one-byte length field and up to 1024 data bytes, and
 * expects a CheckValueMessage in reply.
 */
package app.protocol2;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * Request carrying a data length and the data.
 */
@InstructionCommand(code = {0x1a, 0x12}, response = CheckValueMessage.class)
public class DataLengthMessage extends BaseListener {

    // dataLength is stored as given and is not derived from data, so the caller must keep the two
    // consistent; the field is one byte wide.
    @InstructionField(name = "", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int dataLength;

    @InstructionField(name = "", index = 2, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] data;

    public DataLengthMessage(int dataLength, byte[] data) {
        this.dataLength = dataLength;
        this.data = data;
    }
}
