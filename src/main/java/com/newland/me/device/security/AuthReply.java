/*
 * Carries the reply to SymmetricAuthRequest (command f1 03). It holds up to 256 bytes of
 * authentication output at index 0 and up to 24 bytes of additional data at index 1. Both are kept
 * as raw byte arrays and returned as held.
 */
package com.newland.me.device.security;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

@InstructionResponse
public class AuthReply extends AbstractResponse {
    @InstructionField(name = "认证输出数据", index = 0, maxLength = 256, serializer = ByteArraySerializer.class)
    private byte[] authOutputData;
    @InstructionField(name = "附加数据", index = 1, maxLength = 24, serializer = ByteArraySerializer.class)
    private byte[] additionalData;

    public byte[] getAuthOutputData() {
        return authOutputData;
    }


    public byte[] getAdditionalData() {
        return additionalData;
    }
}
