/*
 * Holds the device's reply to RandomKeyRequest (command f1 05). Three fields sit at indexes 0 to
 * 2: a two-byte result that AuthCheckResultCodec maps to a KeyResult, up to 256 bytes of
 * authentication data, and an eight-byte check value. Each is returned unchanged by its getter.
 */
package com.newland.me.device.security;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import app.keys.KeyResult;
import serializer.ByteArraySerializer;

@InstructionResponse
public class AuthCheckResponse extends AbstractResponse {
    /**
     * 认证结果
     */
    @InstructionField(name = "认证结果", index = 0, maxLength = 2, minLength = 2, serializer = AuthCheckResultCodec.class)
    private KeyResult authResult;
    /**
     * 认证数据
     */
    @InstructionField(name = "认证数据", index = 1, maxLength = 256, serializer = ByteArraySerializer.class)
    private byte[] authData;
    /**
     * checkValue
     */
    @InstructionField(name = "checkValue", index = 2, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
    private byte[] checkValue;


    public KeyResult getAuthResult() {
        return authResult;
    }


    public byte[] getAuthData() {
        return authData;
    }

    public byte[] getCheckValue() {
        return checkValue;
    }
}
