/*
 * Final response to PinEntryCommand, holding a one-byte function key, a one-byte PIN length, an
 * eight-byte encrypted PIN block and a ten-byte KSN. The framework decodes each from its annotated
 * field, and each has a getter.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * PinBlockPackage
 */
@InstructionResponse
public class PinBlockResult extends AbstractResponse {
    @InstructionField(name = "返回的功能键", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int functionKey;

    /**
     * Decoded from a single byte.
     */
    @InstructionField(name = "加密后的密码长度", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int pinLength;

    /**
     * Fixed at exactly eight bytes.
     */
    @InstructionField(name = "加密后的PIN BLOCK", index = 2, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
    private byte[] pinBlock;

    /**
     * Fixed at exactly ten bytes. The getter returns the array itself, not a copy.
     */
    @InstructionField(name = "KSN", index = 3, maxLength = 10, minLength = 10, serializer = ByteArraySerializer.class)
    private byte[] ksn;

    public int getPinLength() {
        return pinLength;
    }

    public int getFunctionKey() {
        return functionKey;
    }

    public byte[] getKsn() {
        return ksn;
    }

    public byte[] getPinBlock() {
        return pinBlock;
    }
}
