/*
 * Reply to DataBlockSpec, holding one byte array declared with minimum and maximum length both 8.
 */
package com.newland.me.device.security;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public class DataBlock extends AbstractResponse {

    @InstructionField(serializer = ByteArraySerializer.class, name = "", maxLength = 8, index = 0, minLength = 8)
    private byte[] data;

    /**
     * Returns the stored array itself, so changes a caller makes are seen by later readers.
     */
    public byte[] getData() {
        return data;
    }
}
