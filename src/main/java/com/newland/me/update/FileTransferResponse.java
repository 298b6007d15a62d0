/*
 * Reply to the file transfer command. It holds a one-byte status, a two-character code and a
 * 20-byte hash, decoded in index order, and the getters expose only those decoded values.
 */
package com.newland.me.update;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

/**
 * 文件传输响应
 */
@InstructionResponse
public class FileTransferResponse extends AbstractResponse {
    @InstructionField(index = 0, maxLength = 1, minLength = 1, name = "响应状态", serializer =
            FixedLengthIntegerSerializer.class)
    private int status;

    /**
     * Decoded as a fixed two-character string, not a number.
     */
    @InstructionField(index = 1, maxLength = 2, minLength = 2, name = "响应码", serializer = StringSerializer.class)
    private String code;

    /**
     * 哈希值
     */
    @InstructionField(index = 2, maxLength = 20, minLength = 20, name = "哈希值", serializer = ByteArraySerializer.class)
    private byte[] hash;

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the held 20-byte array itself, so copy it before changing it.
     */
    public byte[] getHash() {
        return hash;
    }
}
