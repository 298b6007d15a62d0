package com.newland.me.pinpad;

import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.RecordBase;
import com.newland.mtypex.protocol.RecordType;
import serializer.ByteArraySerializer;

/**
 * 键值数据结果
 */
@RecordType
public class KeyValueRecord extends RecordBase {

    @FieldSpec(description = "键值数据", serializer = ByteArraySerializer.class, size = 24, index = 0)
    private byte[] keyValueData;


    /**
     * Returns the record's own array without copying it. Declared size is 24.
     */
    public byte[] getKeyValueData(){
        return this.keyValueData;
    }
}
