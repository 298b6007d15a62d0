/*
 * Holds a reply carrying the pressed function key, the encrypted PIN length, a fixed 32-byte PIN
 * block and a fixed 10-byte KSN, each returned by a plain getter.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

@InstructionResponse
public class EncryptedPinBlockResult extends AbstractResponse {
    @InstructionField(name = "返回的功能键", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int functionKey;
    @InstructionField(name = "加密后的密码长度", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int encryptedPinLength;
    @InstructionField(name = "加密后的PIN BLOCK", index = 2, maxLength = 32, minLength = 32, serializer = ByteArraySerializer.class)
    private byte[] encryptedPinBlock;
    @InstructionField(name = "KSN", index = 3, maxLength = 10, minLength = 10, serializer = ByteArraySerializer.class)
    private byte[] ksn;

    public int getEncryptedPinLength() {
        return this.encryptedPinLength;
    }

    public int getFunctionKey() {
        return this.functionKey;
    }

    public byte[] getKsn() {
        return this.ksn;
    }

    /**
     * Returns the stored array itself, so a caller that changes its bytes changes this response
     * too; getKsn behaves the same way.
     */
    public byte[] getEncryptedPinBlock() {
        return this.encryptedPinBlock;
    }
}
