/*
 * Builds command f1 03, answered by AuthReply, with a one-byte authentication mode and up to 256
 * bytes of authentication data. Only the symmetric cipher type produces a request; the constructor
 * throws NativeException for every other type.
 */
package com.newland.me.device.security;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import device2.NativeException;
import app.keys.CipherType;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;

@InstructionCommand(code = {(byte) 0xf1, (byte) 0x03}, response = AuthReply.class)
public class SymmetricAuthRequest extends BaseListener {

    /**
     * 认证模式
     */
    @InstructionField(name = "认证模式", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte authMode;

    /**
     * 认证数据
     */
    @InstructionField(name = "认证数据", index = 1, maxLength = 256, serializer = ByteArraySerializer.class)
    private byte[] authData;

    public SymmetricAuthRequest(CipherType cipherType, byte[] dataInfo) {
        // SYMMETRIC sets mode 0x01 and stores dataInfo as given. ASYMMETRIC and any other value
        // throw NativeException, and a null cipherType throws NullPointerException from the
        // switch.
        switch (cipherType) {
            case SYMMETRIC:
                this.authMode = 0x01;
                this.authData = dataInfo;
                break;
            case ASYMMETRIC:
                // TODO 非对称认证支持
                throw new NativeException("not support asymmetric mode yet!" + cipherType);
            default:
                throw new NativeException("illegal argument!" + cipherType);
        }
    }
}
