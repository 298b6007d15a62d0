package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.FieldDef;
import model.Point;
import serializer.ShortSerializer;

@CommandDef(code = {(byte) 0xA1, (byte)0x04}, responseClass = IntPairTag.class)
public class IntPairRequest extends BaseListener {

    @FieldDef(description = "", index = 0x00, maxLength = 0x02, minLength = 0x02, serializer = ShortSerializer.class)
    private int x;

    @FieldDef(description = "", index = 0x01, maxLength = 0x02, minLength = 0x02, serializer = ShortSerializer.class)
    private int y;

    public IntPairRequest(Point point){
        this.x = point.getX();
        this.y = point.getY();
    }
}
