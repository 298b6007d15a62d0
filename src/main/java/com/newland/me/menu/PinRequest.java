/*
 * Request with code 0xA1/13 that sends a Color2 as two bytes through ColorSerializer at index 0,
 * then a raw one-byte flag at index 1; PinTagDef is its reply type.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import display.Color2;
import serializer.ByteSerializer;
import serializer.ColorSerializer;

@InstructionCommand(code = {(byte) 0xA1, (byte)13}, response = PinTagDef.class)
public class PinRequest extends BaseListener {
    @InstructionField(name = "", index = 0x00, maxLength = 0x02, minLength = 0x02, serializer = ColorSerializer.class)
    private Color2 payload;

    @InstructionField(name = "", index = 0x01, maxLength = 0x01, minLength = 0x01, serializer = ByteSerializer.class)
    private byte flag;

    public PinRequest(Color2 payload, byte flag){
        this.payload = payload;
        this.flag = flag;
    }
}
