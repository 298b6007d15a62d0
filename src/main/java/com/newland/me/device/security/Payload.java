package com.newland.me.device.security;

import com.newland.mtype.log.Logger;
import com.newland.mtype.log.LoggerFactory;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.protocol.FieldDefinition;
import serializer.ByteArraySerializer;

@CommandDefinition(code = {0x11, 0x1}, response = SimpleDeviceInfo.class)
public class Payload extends BaseListener {
    private static Logger LOG = LoggerFactory.getLogger(Payload.class);
    @FieldDefinition(codec = ByteArraySerializer.class, name = "", maxLength = 1, index = 0, fixedLength = 1)
    byte[] data;

    public Payload(byte[] data) {
        this.data = data;
    }

}
