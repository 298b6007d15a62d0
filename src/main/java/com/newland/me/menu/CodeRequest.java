/*
 * Request with code 0xA1/3 that sends one RefreshMode value, which CodeSpec encodes into a single
 * byte at index 0; CodeTagDef is its reply type.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import display.RefreshMode;

@InstructionCommand(code = {(byte) 0xA1, (byte)3}, response = CodeTagDef.class)
public class CodeRequest extends BaseListener {
    @InstructionField(name = "", index = 0x00, maxLength = 0x01, minLength = 0x01, serializer = CodeSpec.class)
    private RefreshMode code;

    public CodeRequest(RefreshMode code){
        this.code = code;
    }
}
