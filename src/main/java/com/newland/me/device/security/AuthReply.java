package com.newland.me.device.security;

import com.newland.mtypex.protocol.BaseResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;
import serializer.ByteArraySerializer;

/**
 * Answer to SymmetricAuthRequest (f1 03). It holds up to 256 bytes of output, then up to 24 bytes
 * of additional data.
 */
@ResponseEntity
public class AuthReply extends BaseResponse {
    @InstructionField(name = "认证输出数据", index = 0, maxLen = 256, codec = ByteArraySerializer.class)
    private byte[] authOutputData;
    @InstructionField(name = "附加数据", index = 1, maxLen = 24, codec = ByteArraySerializer.class)
    private byte[] additionalData;

    public byte[] getAuthOutputData() {
        return authOutputData;
    }


    public byte[] getAdditionalData() {
        return additionalData;
    }
}
