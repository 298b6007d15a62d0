package com.newland.me.pinpad;

import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.IntermediateResponse;
import com.newland.mtypex.protocol.ResponseEntity;
import serializer.FixedLengthIntegerSerializer;

/**
 * Intermediate reply with a single one-byte field holding the returned function key.
 */
@ResponseEntity
public class FunctionKeyResult2 extends IntermediateResponse {
    @FieldSpec(description = "返回的功能键", index = 0, maxLength = 1, minLength = 1, codec = FixedLengthIntegerSerializer.class)
    private int functionKey;

    public int getFunctionKey() {
        return this.functionKey;
    }
}
