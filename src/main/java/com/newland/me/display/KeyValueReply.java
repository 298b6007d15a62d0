/*
 * Holds the device's answer to KeyValueReplyGroup: one key value read from a single byte and
 * returned as an int by getKeyValue.
 */
package com.newland.me.display;

import serializer.FixedLengthIntegerSerializer;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public class KeyValueReply extends AbstractResponse {
    @InstructionField(name = "键值", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyValue;

    public int getKeyValue() {
        return this.keyValue;
    }
}
