package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.FieldDef;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

@CommandDef(code = {(byte) 0xA1, (byte)14}, responseClass = TextDisplayTag.class)
public class TextDisplayRequest extends BaseListener {
    @FieldDef(description = "", index = 0x00, maxLength = 2048, serializer = StringSerializer.class)
    private String text;

    @FieldDef(index = 0x01, maxLength = 0x01, minLength = 0x01, serializer = FixedLengthIntegerSerializer.class, description = "显示字符串时间")
    private Integer durationMillis;

    public TextDisplayRequest(String text, int millis){
        this.text = text;
        this.durationMillis = millis;
    }
}
