/*
 * Decoded reply to AuthRequest (command f1 04). AuthResultCodec turns the two-byte result at index
 * 0 into a KeyResult, and up to 256 bytes of authentication data follow at index 1. Unlike
 * AuthCheckResponse, it has no check value.
 */
package com.newland.me.device.security;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import app.keys.KeyResult;
import serializer.ByteArraySerializer;

/**
 * 设备安全认证响应
 */
@InstructionResponse
public class AuthResponse2 extends AbstractResponse {
    /**
     * 认证结果
     */
    @InstructionField(name = "认证结果", index = 0, maxLength = 2, minLength = 2, serializer = AuthResultCodec.class)
    private KeyResult authResult;
    /**
     * 认证数据
     */
    @InstructionField(name = "认证数据", index = 1, maxLength = 256, serializer = ByteArraySerializer.class)
    private byte[] authData;

    public KeyResult getAuthResult() {
        return authResult;
    }

    public byte[] getAuthData() {
        return authData;
    }
}
