/*
 * Menu entry instruction (code A1 11) that carries only a timeout in seconds. The device answers
 * with KeyReturnInfo.
 */
package com.newland.me.menu;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import java.util.concurrent.TimeUnit;
import serializer.FixedLengthIntegerSerializer;

/**
 * 进入菜单指令
 */
@InstructionCommand(code={(byte) 0xA1, 0x11}, response=KeyReturnInfo.class)
public class TimeoutCommand extends BaseListener {
	// toSeconds truncates before the int cast, so 90000 ms becomes 90 and 500 ms becomes 0.
	public TimeoutCommand(long timeout, TimeUnit timeUnit) {
		this.timeout = (int) timeUnit.toSeconds(timeout);
	}

    @InstructionField(name="超时时间", index=0, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int timeout;
}
