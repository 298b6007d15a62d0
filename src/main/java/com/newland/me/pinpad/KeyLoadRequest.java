/*
 * Builds the key-load command with code 0x1A 0x05, whose reply is a ReplyCheckValue. Callers
 * choose one of two constructors: the four-argument one loads key data alone and keeps the load
 * mode at DataMode.ENCRYPT with no check value, while the six-argument one sets every field.
 * Fields are ordered by their index attribute rather than by declaration order, so the load mode,
 * declared first, is the sixth field, after the check value.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import crypto2.CryptoPurpose;
import crypto2.DataMode;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.ThreeTagSerializer;

/**
 * 密码键盘密钥装载包
 */
@InstructionCommand(
        code = {0x1A, 0x05},
        response = ReplyCheckValue.class
)
public class KeyLoadRequest extends BaseListener {

    /**
     * 装载方式
     */
    @InstructionField(serializer = LoadModeCodec.class, index = 5, maxLength = 1, minLength = 1, name = "装载方式")
    private DataMode loadMode = DataMode.ENCRYPT;
    /**
     * 密钥类型
     */
    @InstructionField(serializer = ThreeTagSerializer.class, index = 0, maxLength = 1, minLength = 1, name = "密钥类型")
    private CryptoPurpose keyKind;


    /**
     * 主密钥索引
     */
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, index = 1, maxLength = 1, minLength = 1, name = "主密钥索引")
    private int masterKeyIndex;

    /**
     * 工作密钥索引
     */
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, index = 2, maxLength = 1, minLength = 1, name = "工作密钥索引")
    private int workKeyIndex;

    /**
     * 密钥数据
     */
    @InstructionField(serializer = ByteArraySerializer.class, index = 3, maxLength = 24, name = "密钥")
    private byte[] keyData;

    /**
     * 校验值
     */
    @InstructionField(serializer = ByteArraySerializer.class, index = 4, maxLength = 8, name = "校验值")
    private byte[] checkValue;

    /**
     * 用于装载不包含校验值的密钥
     * @param keyKind 密钥类型
     * @param masterKeyIndex 主密钥索引
     * @param workKeyIndex 工作密钥索引
     * @param keyData 密钥数据
     */
    public KeyLoadRequest(CryptoPurpose keyKind, int masterKeyIndex, int workKeyIndex, byte[] keyData) {
        // On this path checkValue stays null and loadMode keeps its ENCRYPT default.
        this.keyKind = keyKind;
        this.masterKeyIndex = masterKeyIndex;
        this.workKeyIndex = workKeyIndex;
        // The array is stored as given, not copied, so later changes by the caller show up in the
        // command.
        this.keyData = keyData;
    }

    /**
     * @param loadMode 装载方式
     * @param keyKind 密钥类型
     * @param masterKeyIndex 主密钥索引
     * @param workKeyIndex 工作密钥索引
     * @param keyData 密钥数据
     * @param checkValue 校验值
     */
    public KeyLoadRequest(DataMode loadMode, CryptoPurpose keyKind, int masterKeyIndex, int workKeyIndex, byte[] keyData, byte[] checkValue) {
        // Every field, including a null loadMode or checkValue, is taken from the arguments
        // without checks.
        this.loadMode = loadMode;
        this.keyKind = keyKind;
        this.masterKeyIndex = masterKeyIndex;
        this.workKeyIndex = workKeyIndex;
        this.keyData = keyData;
        this.checkValue = checkValue;
    }
}
