/*
 * Holds an intermediate reply with only the pressed function key, read from one byte and returned
 * as an int by getFunctionKey.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.IntermediateResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.FixedLengthIntegerSerializer;

@InstructionResponse
public class FunctionKeyResult2 extends IntermediateResponse {
    @InstructionField(name = "返回的功能键", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int functionKey;

    public int getFunctionKey() {
        return this.functionKey;
    }
}
