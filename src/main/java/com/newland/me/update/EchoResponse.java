package com.newland.me.update;

import com.newland.mtypex.message.Field;
import com.newland.mtypex.message.Message;
import com.newland.mtypex.message.MessageBase;
import serializer.ByteArraySerializer;

/**
 * 回显请求接口响应
 */
@Message
public class EchoResponse extends MessageBase {
    /**
     * 回响内容
     */
    @Field(order = 0, length = 1024, description = "回响内容", serializer = ByteArraySerializer.class)
    private byte[] content;

    /**
     * Stores the caller's array directly, so later changes to it show in the message.
     */
    public void setContent(byte[] content) {
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }
}
