package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.FieldDef;
import display.ScreenDisplayMode;
import serializer.FlagTypeSerializer;

@CommandDef(code = {(byte) 0xA1, (byte)2}, responseClass = ModeTagDef.class)
public class ModeRequest extends BaseListener {
    @FieldDef(description = "", index = 0x00, maxLength = 0x01, minLength = 0x01, serializer = FlagTypeSerializer.class)
    private ScreenDisplayMode value;

    public ModeRequest(ScreenDisplayMode value){
        this.value = value;
    }
}
