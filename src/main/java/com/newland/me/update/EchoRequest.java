/*
 * Sends arbitrary bytes under command 0x1d 0x0a and expects an EchoResponse, whose content field
 * has the same layout.
 */
package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteArraySerializer;

/**
 * 回显请求接口请求
 */
@InstructionCommand(code = {0x1d, 0x0a}, response = EchoResponse.class)
public class EchoRequest extends BaseListener {
    /**
     * 请求的任意内容
     */
    @InstructionField(index = 0, maxLength = 1024, name = "请求的任意内容", serializer = ByteArraySerializer.class)
    private byte[] content;

    // Keeps the caller's array itself, so later changes to it show in the request.
    public EchoRequest(byte[] content) {
        this.content = content;
    }
}
