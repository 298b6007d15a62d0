package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.FieldDef;
import serializer.StringSerializer;

@CommandDef(code = {(byte) 0xA1, (byte)14}, responseClass = TextTagDef.class)
public class TextRequest extends BaseListener {
    @FieldDef(description = "", index = 0x00, maxLength = 2048, serializer = StringSerializer.class)
    private String text;

    public TextRequest(String text){
        this.text = text;
    }
}
