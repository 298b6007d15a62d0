/*
 * Builds the command sent with code 0x1d 0x10, whose reply is read as PayloadSpec. Its one int
 * field goes out as a fixed one-byte integer. The constructor is protected, so callers outside the
 * package and its subclasses get instances only through the factories for 0 and 1.
 */
package com.newland.me.device.security;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.FixedLengthIntegerSerializer;

@InstructionCommand(code = {0x1d, 0x10}, response = PayloadSpec.class)
public class ChannelFlag extends BaseListener {

    @InstructionField(serializer = FixedLengthIntegerSerializer.class, name = "", maxLength = 1, index = 0, minLength = 1)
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
