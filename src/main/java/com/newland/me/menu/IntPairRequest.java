/*
 * Request with code 0xA1/4 that sends one DisplayPoint as two two-byte values, X at index 0 and
 * then Y at index 1, answered by IntPairTag.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import display.DisplayPoint;
import serializer.ShortSerializer;

@InstructionCommand(code = {(byte) 0xA1, (byte)0x04}, response = IntPairTag.class)
public class IntPairRequest extends BaseListener {

    @InstructionField(name = "", index = 0x00, maxLength = 0x02, minLength = 0x02, serializer = ShortSerializer.class)
    private int x;

    @InstructionField(name = "", index = 0x01, maxLength = 0x02, minLength = 0x02, serializer = ShortSerializer.class)
    private int y;

    // The coordinates are copied as ints here, so later changes to the point are not sent.
    public IntPairRequest(DisplayPoint point){
        this.x = point.getX();
        this.y = point.getY();
    }
}
