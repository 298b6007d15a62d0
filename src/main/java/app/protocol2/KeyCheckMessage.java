/*
 * Decoded reply to ReceiveParamsMessage (0x1a 0x16): one byte that KeyCheckSpec maps to a
 * ReadMode, followed by up to 1024 bytes of data.
 */
package app.protocol2;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serial.ReadMode;
import serializer.ByteArraySerializer;

/**
 * Response carrying the read mode and the received data.
 */
@InstructionResponse
public class KeyCheckMessage extends AbstractResponse {

    /**
     * KeyCheckSpec registers only the codes 0 and 1 for this byte.
     */
    @InstructionField(name = "", index = 0, maxLength = 1, minLength = 1, serializer = KeyCheckSpec.class)
    private ReadMode keyInfo;

    @InstructionField(name = "", index = 1, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] checkData;

    public ReadMode getKeyInfo() {
        return keyInfo;
    }

    public byte[] getCheckData() {
        return checkData;
    }
}
