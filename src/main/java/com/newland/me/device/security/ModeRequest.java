package com.newland.me.device.security;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.protocol.FieldDefinition;
import serializer.ByteSerializer;
import serializer.StringSerializer;

@CommandDefinition(code = {(byte) 0xFF, 0x2}, response = ModeSpec.class)
public class ModeRequest extends BaseListener {

    @FieldDefinition(codec = ByteSerializer.class, name = "mode", maxLength = 1, index = 0, fixedLength = 1)
    private byte mode;
    @FieldDefinition(codec = StringSerializer.class, name = "", maxLength = 20, index = 1)
    private String text;


    public ModeRequest(byte mode, String text) {
        this.mode = mode;
        this.text = text;
    }

}
