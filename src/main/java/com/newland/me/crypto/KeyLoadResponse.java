package com.newland.me.crypto;

import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseMessage;
import serializer.ByteArraySerializer;
import serializer.StringSerializer;

/**
 * 应答数据
 */
@ResponseMessage
public class KeyLoadResponse extends ResponseBase {

    /**
     * 应答码
     */
    @FieldInfo(name = "应答码", index = 0, maxLength = 2, minLength = 2, serializer = StringSerializer.class)
    private String responseCode;

    /**
     * 校验值
     */
    @FieldInfo(name = "Checkvalue", index = 1, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
    private byte[] checkValue;

    /**
     * The raw two-character code, not mapped to an enum.
     */
    public String getResponseCode() {
        return responseCode;
    }


    /**
     * Fixed at eight bytes, unlike the six in ResponseInfo. The internal array is returned.
     */
    public byte[] getCheckValue() {
        return checkValue;
    }
}
