package com.newland.me.device.security;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.protocol.FieldDefinition;
import serializer.FixedLengthIntegerSerializer;

@CommandDefinition(code = {0x1d, 0x10}, response = PayloadSpec.class)
public class ChannelFlag extends BaseListener {

    @FieldDefinition(codec = FixedLengthIntegerSerializer.class, name = "", maxLength = 1, index = 0, fixedLength = 1)
    private int value;

    protected ChannelFlag(int value) {
        this.value=value;
    }

    public static ChannelFlag ofZero() {
        return new ChannelFlag(0);
    }

    public static ChannelFlag ofOne() {
        return new ChannelFlag(1);
    }


}
