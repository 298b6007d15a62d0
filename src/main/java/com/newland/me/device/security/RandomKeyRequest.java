/*
 * Builds command f1 05, whose reply is decoded as AuthCheckResponse. It lays out four one-byte
 * fields by index: authentication mode, public key index, requested random-number length and
 * master key index. The field initializer gives authMode 0x02, but the only constructor overwrites
 * it with the caller's value.
 */
package com.newland.me.device.security;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;

@InstructionCommand(code = {(byte) 0xf1, (byte) 0x05}, response = AuthCheckResponse.class)
public class RandomKeyRequest extends BaseListener {
    /**
     * 认证模式
     */
    @InstructionField(name = "认证模式", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte authMode = (byte) 0x02;


    /**
     * 公钥索引
     */
    @InstructionField(name = "公钥索引", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int publicKeyIndex;

    /**
     * 生成的随机数长度
     */
    @InstructionField(name = "生成的随机数长度", index = 2, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int randomLength;

    /**
     * 主密钥索引
     */
    @InstructionField(name = "主密钥索引", index = 3, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int masterKeyIndex;

    // FixedLengthIntegerSerializer writes the three int values into one byte each; the constructor
    // does not check their range.
    public RandomKeyRequest(byte authMode, int publicKeyIndex, int randomLength, int masterKeyIndex) {
        this.authMode = authMode;
        this.publicKeyIndex = publicKeyIndex;
        this.randomLength = randomLength;
        this.masterKeyIndex = masterKeyIndex;
    }
}
