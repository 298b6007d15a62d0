/*
 * Request with code 0xA1/8 that sends a line element as four two-byte coordinates and a two-byte
 * color, answered by MenuItemTagDef.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import display.Color2;
import display.PicLineElement;
import serializer.ColorSerializer;
import serializer.ShortSerializer;

@InstructionCommand(code = {(byte) 0xA1, (byte) 8}, response = MenuItemTagDef.class)
public class PosStatusInfo extends BaseListener {
    @InstructionField(name = "", index = 0x00, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int x;

    @InstructionField(name = "", index = 0x01, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int y;

    @InstructionField(name = "", index = 0x02, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int width;

    @InstructionField(name = "", index = 0x03, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int height;

    @InstructionField(name = "", index = 0x04, maxLength = 2, minLength = 2, serializer = ColorSerializer.class)
    private Color2 key;

    // Fields are filled by position, not by their names: width and height carry the line's end X
    // and Y. A line from (0,5) to (100,5) therefore sends 0, 5, 100, 5.
    public PosStatusInfo(PicLineElement lineElement) {
        this.x = lineElement.getOrigin().getX();
        this.y = lineElement.getOrigin().getY();
        this.width = lineElement.getEnd().getX();
        this.height = lineElement.getEnd().getY();
        this.key = lineElement.getColor();
    }
}
