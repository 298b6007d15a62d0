package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.FieldDef;
import com.newland.mtypex.protocol.ResponseType;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

@ResponseType
public class ResultCodeReply extends AbstractResponse {
    private static final int CODE_ACCEPTED = 0x1B;
    private static final int CODE_REJECTED = 0xFC;

    @FieldDef(description = "", index = 0x00, maxLength = 0x01, minLength = 0x01, serializer = FixedLengthIntegerSerializer.class)
    private int code;

    @FieldDef(index = 0x01, maxLength = 0x05, minLength = 0x05, serializer = StringSerializer.class, description = "返回的处理码")
    private String returnMessage;

    public boolean isSuccess(){
        return code == CODE_ACCEPTED;
    }

    public boolean isRejected(){
        return code == CODE_REJECTED;
    }

    public String getReturnMessage(){
        return returnMessage;
    }
}
