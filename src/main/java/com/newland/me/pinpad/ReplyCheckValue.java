package com.newland.me.pinpad;

import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.RecordBase;
import com.newland.mtypex.protocol.RecordType;
import serializer.ByteArraySerializer;
import serializer.StringSerializer;

/**
 * 密码键盘密钥装载返回包
 */
@RecordType
public class ReplyCheckValue extends RecordBase {

    /**
     * 应答码，2个字节
     */
    @FieldSpec(serializer = StringSerializer.class, index = 0, size = 2, fixedSize = 2, description = "应答码")
    private String replyCode;

    /**
     * Checkvalue，8 个字节
     */
    @FieldSpec(serializer = ByteArraySerializer.class, index = 1, size = 8, fixedSize = 8, description = "Checkvalue")
    private byte[] checkValue;

    /**
     * Two-character reply code from fixed field 0.
     */
    public String getReplyCode() {
        return replyCode;
    }

    /**
     * Returns the record's own array, so changes made by callers show in this record.
     */
    public byte[] getCheckValue() {
        return checkValue;
    }
}
