/*
 * Command with code 0x11 0x01 that carries one byte array declared with a length of exactly 1; its
 * reply is parsed as SimpleDeviceInfo.
 */
package com.newland.me.device.security;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteArraySerializer;

@InstructionCommand(code = {0x11, 0x1}, response = SimpleDeviceInfo.class)
public class Payload extends BaseListener {
    private static DeviceLogger LOG = DeviceLoggerFactory.getLogger(Payload.class);
    @InstructionField(serializer = ByteArraySerializer.class, name = "", maxLength = 1, index = 0, minLength = 1)
    byte[] data;

    // Stores the caller's array as given, so later changes by the caller alter this field's
    // contents.
    public Payload(byte[] data) {
        this.data = data;
    }

}
