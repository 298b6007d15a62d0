package com.newland.me.device.security;

import com.newland.mtypex.protocol.BaseResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;
import app.keys.KeyResult;
import serializer.ByteArraySerializer;

/**
 * Answer to RandomKeyRequest (f1 05). Fields decode in index order: a two-byte result, up to 256
 * bytes of data, then an eight-byte check value.
 */
@ResponseEntity
public class AuthCheckResponse extends BaseResponse {
    /**
     * 认证结果
     */
    @InstructionField(name = "认证结果", index = 0, maxLen = 2, minLen = 2, codec = AuthCheckResultCodec.class)
    private KeyResult authResult;
    /**
     * 认证数据
     */
    @InstructionField(name = "认证数据", index = 1, maxLen = 256, codec = ByteArraySerializer.class)
    private byte[] authData;
    /**
     * checkValue
     */
    @InstructionField(name = "checkValue", index = 2, maxLen = 8, minLen = 8, codec = ByteArraySerializer.class)
    private byte[] checkValue;


    public KeyResult getAuthResult() {
        return authResult;
    }


    public byte[] getAuthData() {
        return authData;
    }

    /**
     * Always eight bytes when decoded, since minLen and maxLen are both 8.
     */
    public byte[] getCheckValue() {
        return checkValue;
    }
}
