/*
 * Sends one Date under command 0x1d 0x04, encoded by DateSerializer in exactly 14 bytes. The
 * SetTimeResponse reply declares no fields.
 */
package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import java.util.Date;
import serializer.DateSerializer;

@InstructionCommand(code = {0x1d, 0x04}, response = SetTimeResponse.class)
public class SetTimeRequest extends BaseListener {

    @InstructionField(index = 0, maxLength = 14, minLength = 14, name = "时间", serializer = DateSerializer.class)
    private Date time;

    public SetTimeRequest(Date time) {
        this.time = time;
    }
}
