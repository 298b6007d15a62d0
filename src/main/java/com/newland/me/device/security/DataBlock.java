package com.newland.me.device.security;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.FieldDefinition;
import com.newland.mtypex.protocol.ResponseDefinition;
import serializer.ByteArraySerializer;

@ResponseDefinition
public class DataBlock extends AbstractResponse {

    @FieldDefinition(codec = ByteArraySerializer.class, name = "", maxLength = 8, index = 0, fixedLength = 8)
    private byte[] data;

    public byte[] getData() {
        return data;
    }
}
