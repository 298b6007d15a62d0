/*
 * Request with code 0xA1/2 that sends one ScreenDisplayMode value as a single byte through
 * FlagTypeSerializer; ModeTagDef is its reply type.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import display.ScreenDisplayMode;
import serializer.FlagTypeSerializer;

@InstructionCommand(code = {(byte) 0xA1, (byte)2}, response = ModeTagDef.class)
public class ModeRequest extends BaseListener {
    @InstructionField(name = "", index = 0x00, maxLength = 0x01, minLength = 0x01, serializer = FlagTypeSerializer.class)
    private ScreenDisplayMode value;

    public ModeRequest(ScreenDisplayMode value){
        this.value = value;
    }
}
