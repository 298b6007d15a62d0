/*
 * Request for command code 0x1a 0x05 that loads a working key under a master key, answered by
 * KeyLoadResponse. It carries the purpose enum written by ThreeTagSerializer in one byte, the
 * master key index, the working key index, up to 24 bytes of key and a check value of up to 8
 * bytes. Neither variable-length field declares a minimum.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.CryptoPurpose;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.ThreeTagSerializer;

/**
 * Key加载
 *
 */
@InstructionCommand(code = {0x1a,0x05}, response = KeyLoadResponse.class)
public class WorkingKeyLoadData extends BaseListener {

    /**
     * 密钥类型
     */
    @InstructionField(name = "密钥类型", index = 0, maxLength = 1, minLength = 1,serializer = ThreeTagSerializer.class)
    private CryptoPurpose keyType;

    /**
     * 主密钥索引
     */
    @InstructionField(name = "主密钥索引", index = 1, maxLength = 1, minLength = 1,serializer = FixedLengthIntegerSerializer.class)
    private int masterKeyIndex;

    /**
     * 工作密钥索引
     */
    @InstructionField(name = "工作密钥索引", index = 2, maxLength = 1, minLength = 1,serializer = FixedLengthIntegerSerializer.class)
    private int workingKeyIndex;

    /**
     * 密钥
     */
    @InstructionField(name = "密钥", index = 3, maxLength = 24 , serializer = ByteArraySerializer.class)
    private byte[] key;

    /**
     * 校验值
     */
    @InstructionField(name = "校验值", index = 4, maxLength = 8,serializer = ByteArraySerializer.class)
    private byte[] checkValue;

    // Arguments follow the field index order and are stored as given; the 24-byte limit on key is
    // declared only in the annotation and is not checked here.
    public WorkingKeyLoadData(CryptoPurpose keyType, int masterKeyIndex, int workingKeyIndex, byte[] key, byte[] checkValue) {
        this.keyType = keyType;
        this.masterKeyIndex = masterKeyIndex;
        this.workingKeyIndex = workingKeyIndex;
        this.key = key;
        this.checkValue = checkValue;
    }
}
