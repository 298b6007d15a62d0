/*
 * Reply to EchoRequest: one variable byte field of up to 1024 bytes, filled through setContent and
 * read through getContent.
 */
package com.newland.me.update;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;
import serializer.ByteArraySerializer;

/**
 * 回显请求接口响应
 */
@InstructionResponse
public class EchoResponse extends AbstractResponse {
    /**
     * 回响内容
     */
    @InstructionField(index = 0, maxLength = 1024, name = "回响内容", serializer = ByteArraySerializer.class)
    private byte[] content;

    public void setContent(byte[] content) {
        this.content = content;
    }

    /**
     * Returns the held array itself, so changes made by the caller alter this response.
     */
    public byte[] getContent() {
        return content;
    }
}
