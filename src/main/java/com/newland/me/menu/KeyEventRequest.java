package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.FieldDef;
import display.Color2;
import display.FillMode;
import display.PicRectangleElement;
import serializer.ColorSerializer;
import serializer.ShortSerializer;

@CommandDef(code = {(byte) 0xA1, (byte) 9}, responseClass = KeyStatusTag.class)
public class KeyEventRequest extends BaseListener {

    @FieldDef(description = "", index = 0x00, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int x;

    @FieldDef(description = "", index = 0x01, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int y;

    @FieldDef(description = "", index = 0x02, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int width;

    @FieldDef(description = "", index = 0x03, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int height;

    @FieldDef(description = "", index = 0x04, maxLength = 1, minLength = 1, serializer = KeyStatusSpec.class)
    private FillMode state;

    @FieldDef(description = "", index = 0x05, maxLength = 2, minLength = 2, serializer = ColorSerializer.class)
    private Color2 payload;

    public KeyEventRequest(PicRectangleElement rectangleElement) {
        this.x = rectangleElement.getOrigin().getX();
        this.y = rectangleElement.getOrigin().getY();
        this.width = rectangleElement.getWidth();
        this.height = rectangleElement.getHeight();
        this.state = rectangleElement.getFillMode();
        this.payload = rectangleElement.getColor();
    }
}
