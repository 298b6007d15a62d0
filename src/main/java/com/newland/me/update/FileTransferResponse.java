package com.newland.me.update;

import com.newland.mtypex.message.Field;
import com.newland.mtypex.message.Message;
import com.newland.mtypex.message.MessageBase;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

/**
 * 文件传输响应
 */
@Message
public class FileTransferResponse extends MessageBase {
    /**
     * The response is read in field order: a 1-byte status, a 2-byte code and a 20-byte hash, 23
     * bytes in all.
     */
    @Field(order = 0, length = 1, maxLength = 1, description = "响应状态", serializer =
            FixedLengthIntegerSerializer.class)
    private int status;

    @Field(order = 1, length = 2, maxLength = 2, description = "响应码", serializer = StringSerializer.class)
    private String code;

    /**
     * 哈希值
     */
    @Field(order = 2, length = 20, maxLength = 20, description = "哈希值", serializer = ByteArraySerializer.class)
    private byte[] hash;

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the array the message holds, not a copy.
     */
    public byte[] getHash() {
        return hash;
    }
}
