/*
 * Request under command code 0xA1/14 that carries only the string field, up to 2048 through
 * StringSerializer, with TextTagDef as its reply type.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.StringSerializer;

@InstructionCommand(code = {(byte) 0xA1, (byte)14}, response = TextTagDef.class)
public class TextRequest extends BaseListener {
    @InstructionField(name = "", index = 0x00, maxLength = 2048, serializer = StringSerializer.class)
    private String text;

    public TextRequest(String text){
        this.text = text;
    }
}
