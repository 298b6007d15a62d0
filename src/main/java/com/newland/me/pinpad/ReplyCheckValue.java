/*
 * Reply to KeyLoadRequest: a two-character reply code followed by an 8-byte check value.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.StringSerializer;

/**
 * 密码键盘密钥装载返回包
 */
@InstructionResponse
public class ReplyCheckValue extends AbstractResponse {

    /**
     * 应答码，2个字节
     */
    @InstructionField(serializer = StringSerializer.class, index = 0, maxLength = 2, minLength = 2, name = "应答码")
    private String replyCode;

    /**
     * Checkvalue，8 个字节
     */
    @InstructionField(serializer = ByteArraySerializer.class, index = 1, maxLength = 8, minLength = 8, name = "Checkvalue")
    private byte[] checkValue;

    /**
     * Reply code as the two-character string read from the reply.
     */
    public String getReplyCode() {
        return replyCode;
    }

    /**
     * Returns the stored 8-byte array itself rather than a copy.
     */
    public byte[] getCheckValue() {
        return checkValue;
    }
}
