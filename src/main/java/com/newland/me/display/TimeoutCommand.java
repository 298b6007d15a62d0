/*
 * Declares command -79, 2, whose only payload is a four-byte timeout set by the constructor; the
 * device answers with a KeyCodeReply carrying one key value.
 */
package com.newland.me.display;

import serializer.IntSerializer;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;

@InstructionCommand(code = {-79, 2}, response = KeyCodeReply.class)
public class TimeoutCommand extends BaseListener {
    @InstructionField(name = "超时时间", index = 0, maxLength = 4, minLength = 4, serializer = IntSerializer.class)
    int timeoutMillis;

    public TimeoutCommand(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
