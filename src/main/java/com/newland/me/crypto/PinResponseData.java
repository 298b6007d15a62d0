/*
 * Reply to the 0x1a 0x19 PIN input command, laid out like PinBlockResponse. It holds a one-byte
 * status, an 8-byte encrypted PIN block and a 10-byte KSN, each declared with equal minimum and
 * maximum lengths and returned by getters as the stored arrays.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

/**
 * 安全键盘加密pinblock
 *
 */
@InstructionResponse
public class PinResponseData extends AbstractResponse {

    /**
     * 读卡响应状态
     */
    @InstructionField(name = "读卡响应状态", index = 0, maxLength = 1, minLength = 1,serializer = ByteArraySerializer.class)
    private byte[] cardResponseStatus;

    /**
     * 加密后的pinblock
     */
    @InstructionField(name = "加密后的pinblock", index = 1, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
    private byte[] encryptedPinBlock;
    /**
     * KSN
     */
    @InstructionField(name = "KSN", index = 2, maxLength = 10, minLength = 10, serializer = ByteArraySerializer.class)
    private byte[] ksn;


    /**
     * The status stays a one-byte array and is not decoded into a code.
     */
    public byte[] getCardResponseStatus() {
        return cardResponseStatus;
    }

    public byte[] getEncryptedPinBlock() {
        return encryptedPinBlock;
    }

    public byte[] getKsn() {
        return ksn;
    }

}
