package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.FieldDef;
import serializer.BooleanSerializer;

@CommandDef(code = {(byte) 0xA1, (byte) 11}, responseClass = BooleanFlagTag.class)
public class BooleanFlagRequest extends BaseListener {

    @FieldDef(description = "", index = 0x00, maxLength = 0x01, minLength = 0x01, serializer = BooleanSerializer.class)
    private boolean enabled;

    public BooleanFlagRequest(boolean enabled){
        this.enabled = enabled;
    }
}
