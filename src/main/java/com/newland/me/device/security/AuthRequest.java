/*
 * Builds the device security authentication command f1 04, whose reply is decoded as
 * AuthResponse2. The constructor turns the caller's DataOperation and KeyType into the one-byte
 * authentication type and data mode. It stores the lengths, the key index and the byte arrays as
 * given. The seven annotated fields are laid out by index, from authType at 0 to randomData at 6.
 * An enum value outside the handled cases makes construction fail with NativeException.
 */
package com.newland.me.device.security;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import device2.NativeException;
import app.keys.DataOperation;
import app.keys.KeyType;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * 设备安全认证
 */
@InstructionCommand(code = {(byte) 0xf1, (byte) 0x04}, response = AuthResponse2.class)
public class AuthRequest extends BaseListener {
    /**
     * 认证类型
     */
    @InstructionField(name = "认证类型", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte authType;
    /**
     * 数据模式
     */
    @InstructionField(name = "数据模式", index = 1, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte dataMode;
    /**
     * 返回数据长度
     */
    @InstructionField(name = "返回数据长度", index = 2, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int returnDataLength;
    /**
     * 密钥索引
     */
    @InstructionField(name = "密钥索引", index = 3, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;
    /**
     * 工作密钥
     */
    @InstructionField(name = "工作密钥", index = 4, maxLength = 32, serializer = ByteArraySerializer.class)
    private byte[] workingKey;
    /**
     * 认证数据
     */
    @InstructionField(name = "认证数据", index = 5, maxLength = 256, serializer = ByteArraySerializer.class)
    private byte[] authData;
    /**
     * 随机数
     */
    @InstructionField(name = "随机数", index = 6, maxLength = 256, serializer = ByteArraySerializer.class)
    private byte[] randomData;

    // returnDataLength and keyIndex each take one byte in the field layout, workingKey up to 32
    // bytes, and authData and randomData up to 256 bytes each; the constructor itself checks none
    // of these limits.
    public AuthRequest(DataOperation dataOperation, KeyType keyType, int returnDataLength, int keyIndex, byte[] workingKey, byte[] authData, byte[] randomData) {
        // CHECK_DATA gives authType 0x02 and MAKE_DATA gives 0x01, so MAKE_DATA with ECB_TDES
        // yields authType 0x01 and dataMode 0x01. A null dataOperation throws NullPointerException
        // from the switch before any field is set.
        switch (dataOperation) {
            case CHECK_DATA:
                authType = (byte) 0x02;
                break;
            case MAKE_DATA:
                authType = (byte) 0x01;
                break;
            default:
                throw new NativeException("illegal argument!" + dataOperation);
        }

        // The key type selects the data mode: ECB_TDES gives 0x01, PUBLIC_KEY 0x02 and PRIVATE_KEY
        // 0x03. Any other value throws, so no request is built with an unset mode.
        switch (keyType) {
            case ECB_TDES:
                dataMode = (byte) 0x01;
                break;
            case PUBLIC_KEY:
                dataMode = (byte) 0x02;
                break;
            case PRIVATE_KEY:
                dataMode = (byte) 0x03;
                break;
            default:
                throw new NativeException("illegal argument!" + dataOperation);
        }
        this.returnDataLength = returnDataLength;
        this.keyIndex = keyIndex;
        this.workingKey = workingKey;
        this.authData = authData;
        this.randomData = randomData;
    }
}
