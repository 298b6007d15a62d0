/*
 * Request with code 0xA1/9 that sends a rectangle element. The origin X and Y, width and height go
 * as two-byte values, then the fill mode as one byte through KeyStatusSpec and the color as two
 * bytes through ColorSerializer; KeyStatusTag is the reply type.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import display.Color2;
import display.FillMode;
import display.PicRectangleElement;
import serializer.ColorSerializer;
import serializer.ShortSerializer;

@InstructionCommand(code = {(byte) 0xA1, (byte) 9}, response = KeyStatusTag.class)
public class KeyEventRequest extends BaseListener {

    @InstructionField(name = "", index = 0x00, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int x;

    @InstructionField(name = "", index = 0x01, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int y;

    @InstructionField(name = "", index = 0x02, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int width;

    @InstructionField(name = "", index = 0x03, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int height;

    // The field named state holds the rectangle's FillMode, and KeyStatusSpec encodes it.
    @InstructionField(name = "", index = 0x04, maxLength = 1, minLength = 1, serializer = KeyStatusSpec.class)
    private FillMode state;

    @InstructionField(name = "", index = 0x05, maxLength = 2, minLength = 2, serializer = ColorSerializer.class)
    private Color2 payload;

    // All six values are read once here, so the request reflects the rectangle as it was when this
    // constructor ran.
    public KeyEventRequest(PicRectangleElement rectangleElement) {
        this.x = rectangleElement.getOrigin().getX();
        this.y = rectangleElement.getOrigin().getY();
        this.width = rectangleElement.getWidth();
        this.height = rectangleElement.getHeight();
        this.state = rectangleElement.getFillMode();
        this.payload = rectangleElement.getColor();
    }
}
