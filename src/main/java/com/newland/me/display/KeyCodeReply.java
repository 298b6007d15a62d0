package com.newland.me.display;

import serializer.FixedLengthIntegerSerializer;

import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.FinalResponse;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * Final reply to TimeoutCommand, holding a single one-byte key value.
 */
@ResponseEntity
public class KeyCodeReply extends FinalResponse {
    @FieldSpec(description = "键值", index = 0, maxLength = 1, minLength = 1, codec = FixedLengthIntegerSerializer.class)
    private int keyValue;

    public int getKeyValue() {
        return this.keyValue;
    }
}
