/*
 * Reply to KeyboardLayoutRequest, holding up to 24 bytes of key value data.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

/**
 * 键值数据结果
 */
@InstructionResponse
public class KeyValueRecord extends AbstractResponse {

    @InstructionField(name = "键值数据", serializer = ByteArraySerializer.class, maxLength = 24, index = 0)
    private byte[] keyValueData;


    /**
     * Returns the stored array itself, so a caller's changes alter this record's data.
     */
    public byte[] getKeyValueData(){
        return this.keyValueData;
    }
}
