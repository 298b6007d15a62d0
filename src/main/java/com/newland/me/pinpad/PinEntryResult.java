/*
 * Reply fields for a PIN entry: a one-byte function key, a one-byte PIN length, an 8-byte
 * encrypted PIN block and a 10-byte KSN, filled in index order from the response bytes. Getters
 * hand back the stored values directly.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

@InstructionResponse
public class PinEntryResult extends AbstractResponse {

    /**
     * 返回的功能键
     */
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, index = 0, maxLength = 1, minLength = 1, name = "返回的功能键")
    private int functionKey;

    /**
     * 加密后的密码长度
     */
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, index = 1, maxLength = 1, minLength = 1, name = "加密后的密码长度")
    private int pinLength;

    /**
     * 加密后的PIN BLOCK，8个字节
     */
    @InstructionField(name = "加密后的PIN BLOCK", serializer = ByteArraySerializer.class,
            maxLength = 8, minLength = 8, index = 2)
    private byte[] encryptedPinBlock;

    /**
     * KSN，10个字节
     */
    @InstructionField(name = "KSN", serializer = ByteArraySerializer.class,
            maxLength = 10, minLength = 10, index = 3)
    private byte[] ksn;

    /**
     * 返回的PIN输入的长度
     *
     * @return 返回的PIN输入的长度
     */
    public int getPinLength() {
        // The length arrives as a single byte and is returned as a plain int.
        return pinLength;
    }

    /**
     * 返回的功能键
     *
     * @return 返回的功能键
     */
    public int getFunctionKey() {
        return functionKey;
    }

    /**
     * 返回的KSN
     *
     * @return 返回的KSN
     */
    public byte[] getKsn() {
        // Returns the stored array, not a copy; the same holds for getEncryptedPinBlock.
        return ksn;
    }

    /**
     * 返回的加密的PIN BLOCK
     *
     * @return 加密的PIN BLOCK
     */
    public byte[] getEncryptedPinBlock() {
        return encryptedPinBlock;
    }
}
