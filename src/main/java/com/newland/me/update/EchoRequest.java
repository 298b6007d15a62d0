package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.message.Command;
import com.newland.mtypex.message.Field;
import serializer.ByteArraySerializer;

/**
 * 回显请求接口请求
 */
@Command(code = {0x1d, 0x0a}, response = EchoResponse.class)
public class EchoRequest extends BaseListener {
    /**
     * 请求的任意内容
     */
    @Field(order = 0, length = 1024, description = "请求的任意内容", serializer = ByteArraySerializer.class)
    private byte[] content;

    // The array is kept by reference and sent as given.
    public EchoRequest(byte[] content) {
        this.content = content;
    }
}
