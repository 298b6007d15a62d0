package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.FieldDef;
import display.Color2;
import display.PicLineElement;
import serializer.ColorSerializer;
import serializer.ShortSerializer;

@CommandDef(code = {(byte) 0xA1, (byte) 8}, responseClass = MenuItemTagDef.class)
public class PosStatusInfo extends BaseListener {
    @FieldDef(description = "", index = 0x00, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int x;

    @FieldDef(description = "", index = 0x01, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int y;

    @FieldDef(description = "", index = 0x02, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int width;

    @FieldDef(description = "", index = 0x03, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int height;

    @FieldDef(description = "", index = 0x04, maxLength = 2, minLength = 2, serializer = ColorSerializer.class)
    private Color2 key;

    public PosStatusInfo(PicLineElement lineElement) {
        this.x = lineElement.getStart().getX();
        this.y = lineElement.getStart().getY();
        this.width = lineElement.getEnd().getX();
        this.height = lineElement.getEnd().getY();
        this.key = lineElement.getColor();
    }
}
