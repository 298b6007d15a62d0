package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.FieldDef;
import display.Color2;
import serializer.ByteSerializer;
import serializer.ColorSerializer;

@CommandDef(code = {(byte) 0xA1, (byte)13}, responseClass = PinTagDef.class)
public class PinRequest extends BaseListener {
    @FieldDef(description = "", index = 0x00, maxLength = 0x02, minLength = 0x02, serializer = ColorSerializer.class)
    private Color2 payload;

    @FieldDef(description = "", index = 0x01, maxLength = 0x01, minLength = 0x01, serializer = ByteSerializer.class)
    private byte flag;

    public PinRequest(Color2 payload, byte flag){
        this.payload = payload;
        this.flag = flag;
    }
}
