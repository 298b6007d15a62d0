package com.newland.me.pinpad;

import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.RecordType;
import com.newland.mtypex.protocol.ScalarBase;
import serializer.FixedLengthIntegerSerializer;

/**
 * 功能键信息
 */
@RecordType
public class FunctionKeyResult extends ScalarBase {
    /**
     * 返回的功能键
     */
    @FieldSpec(serializer = FixedLengthIntegerSerializer.class, index = 0, size = 1, fixedSize = 1, description = "返回的功能键")
    private int functionKey;

    /**
     * 返回的功能键
     *
     * @return 返回的功能键
     */
    public int getFunctionKey() {
        // Unlike the other replies this record extends ScalarBase. It carries only the one-byte
        // function key.
        return this.functionKey;
    }
}
