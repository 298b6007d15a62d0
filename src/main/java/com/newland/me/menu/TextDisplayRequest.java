/*
 * Request with code 0xA1/14 that sends a string of up to 2048 through StringSerializer, followed
 * by a one-byte duration at index 1 written by FixedLengthIntegerSerializer.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

@InstructionCommand(code = {(byte) 0xA1, (byte)14}, response = TextDisplayTag.class)
public class TextDisplayRequest extends BaseListener {
    @InstructionField(name = "", index = 0x00, maxLength = 2048, serializer = StringSerializer.class)
    private String text;

    @InstructionField(index = 0x01, maxLength = 0x01, minLength = 0x01, serializer = FixedLengthIntegerSerializer.class, name = "显示字符串时间")
    private Integer durationMillis;

    // The int is boxed and stored as passed; fitting it into the one-byte field is left to
    // FixedLengthIntegerSerializer.
    public TextDisplayRequest(String text, int millis){
        this.text = text;
        this.durationMillis = millis;
    }
}
