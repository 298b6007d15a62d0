package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.FieldDef;
import display.RefreshMode;

@CommandDef(code = {(byte) 0xA1, (byte)3}, responseClass = CodeTagDef.class)
public class CodeRequest extends BaseListener {
    @FieldDef(description = "", index = 0x00, maxLength = 0x01, minLength = 0x01, serializer = CodeSpec.class)
    private RefreshMode code;

    public CodeRequest(RefreshMode code){
        this.code = code;
    }
}
