package com.newland.me.display;

import serializer.IntSerializer;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandSpec;
import com.newland.mtypex.protocol.FieldSpec;

/**
 * Command -79/2 sends one four-byte timeout and is answered with KeyCodeReply.
 */
@CommandSpec(code = {-79, 2}, response = KeyCodeReply.class)
public class TimeoutCommand extends BaseListener {
    @FieldSpec(description = "超时时间", index = 0, maxLength = 4, minLength = 4, codec = IntSerializer.class)
    int timeoutMillis;

    public TimeoutCommand(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
