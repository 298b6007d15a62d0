/*
 * Request with command code 0xA1/11 that carries one flag; BooleanSerializer writes it as the
 * single one-byte field at index 0, and BooleanFlagTag is the reply type.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.BooleanSerializer;

@InstructionCommand(code = {(byte) 0xA1, (byte) 11}, response = BooleanFlagTag.class)
public class BooleanFlagRequest extends BaseListener {

    @InstructionField(name = "", index = 0x00, maxLength = 0x01, minLength = 0x01, serializer = BooleanSerializer.class)
    private boolean enabled;

    public BooleanFlagRequest(boolean enabled){
        this.enabled = enabled;
    }
}
