/*
 * Reply that carries two two-byte values at indexes 0 and 1, read back as X and Y or combined into
 * a DisplayPoint.
 */
package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import display.DisplayPoint;
import serializer.ShortSerializer;

@InstructionResponse
public class SizeInfo extends AbstractResponse {

    @InstructionField(name = "", index = 0x00, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int x;

    @InstructionField(name = "", index = 0x01, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int y;

    /**
     * Builds a new DisplayPoint on each call from the two decoded values.
     */
    public DisplayPoint toPoint(){
        return new DisplayPoint(x, y);
    }

    public int getX(){
        return x;
    }

    public int getY(){
        return y;
    }
}
