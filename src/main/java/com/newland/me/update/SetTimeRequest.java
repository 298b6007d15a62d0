package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.message.Command;
import com.newland.mtypex.message.Field;
import java.util.Date;
import serializer.DateSerializer;

@Command(code = {0x1d, 0x04}, response = SetTimeResponse.class)
public class SetTimeRequest extends BaseListener {

    // Sent as 14 bytes through DateSerializer, the same layout TimeInfo reads.
    @Field(order = 0, length = 14, maxLength = 14, description = "时间", serializer = DateSerializer.class)
    private Date time;

    public SetTimeRequest(Date time) {
        this.time = time;
    }
}
