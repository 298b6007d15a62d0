/*
 * Reply that holds a one-byte status code at index 0 and a five-character return string at index
 * 1.
 */
package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

@InstructionResponse
public class ResultCodeReply extends AbstractResponse {
    private static final int CODE_ACCEPTED = 0x1B;
    private static final int CODE_REJECTED = 0xFC;

    @InstructionField(name = "", index = 0x00, maxLength = 0x01, minLength = 0x01, serializer = FixedLengthIntegerSerializer.class)
    private int code;

    @InstructionField(index = 0x01, maxLength = 0x05, minLength = 0x05, serializer = StringSerializer.class, name = "返回的处理码")
    private String returnMessage;

    /**
     * True only when the code equals CODE_ACCEPTED. For any code other than the two constants,
     * both isSuccess and isRejected return false.
     */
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
