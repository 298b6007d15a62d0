/*
 * Reply to GetTimeRequest holding one Date decoded by DateSerializer from exactly 14 bytes, the
 * same layout that SetTimeRequest sends.
 */
package com.newland.me.update;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;
import java.util.Date;
import serializer.DateSerializer;

@InstructionResponse
public class TimeInfo extends AbstractResponse {

    @InstructionField(index = 0, maxLength = 14, minLength = 14, name = "时间", serializer = DateSerializer.class)
    private Date time;

    /**
     * Returns the stored Date, which is mutable, not a copy.
     */
    public Date getTime() {
        return time;
    }
}
