package com.newland.me.update;

import com.newland.mtypex.message.Field;
import com.newland.mtypex.message.Message;
import com.newland.mtypex.message.MessageBase;
import java.util.Date;
import serializer.DateSerializer;

/**
 * Reply to GetTimeRequest, holding a single 14-byte time field.
 */
@Message
public class TimeInfo extends MessageBase {

    @Field(order = 0, length = 14, maxLength = 14, description = "时间", serializer = DateSerializer.class)
    private Date time;

    public Date getTime() {
        return time;
    }
}
