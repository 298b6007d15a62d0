/*
 * Command with code 0xFF 0x02 that sends a mode byte at index 0, then text at index 1. The text is
 * declared with a 20-character maximum and no minimum, and the reply is parsed as ModeSpec, which
 * has no fields of its own.
 */
package com.newland.me.device.security;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteSerializer;
import serializer.StringSerializer;

@InstructionCommand(code = {(byte) 0xFF, 0x2}, response = ModeSpec.class)
public class ModeRequest extends BaseListener {

    @InstructionField(serializer = ByteSerializer.class, name = "mode", maxLength = 1, index = 0, minLength = 1)
    private byte mode;
    @InstructionField(serializer = StringSerializer.class, name = "", maxLength = 20, index = 1)
    private String text;


    public ModeRequest(byte mode, String text) {
        this.mode = mode;
        this.text = text;
    }

}
