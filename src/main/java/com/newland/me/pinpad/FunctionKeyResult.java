package com.newland.me.pinpad;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;
import serializer.FixedLengthIntegerSerializer;

/**
 * 功能键信息
 */
@InstructionResponse
public class FunctionKeyResult extends AbstractResponse {
    /**
     * 返回的功能键
     */
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, index = 0, maxLength = 1, minLength = 1, name = "返回的功能键")
    private int functionKey;

    /**
     * 返回的功能键
     *
     * @return 返回的功能键
     */
    public int getFunctionKey() {
        // This reply carries only the one-byte function key.
        return this.functionKey;
    }
}
