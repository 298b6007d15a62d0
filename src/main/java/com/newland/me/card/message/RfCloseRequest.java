/*
 * Builds the command that turns off the contactless antenna (0xE2, 2), answered by
 * RfCloseResponse. It carries a two-byte timeout and a fixed flag byte.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import serializer.ByteSerializer;
import serializer.TimeoutCodec;

/**
 * 文件概述：关闭非接天线请求
 */
@InstructionCommand(code = {(byte) 0xE2, 2}, response = RfCloseResponse.class)
public class RfCloseRequest extends BaseListener {

	// Always 0x01, since no constructor changes it. It is annotated index 1 even though it is
	// declared before the timeout at index 0.
	@InstructionField(name = "关闭非接天线", index = 1, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte antennaOff = (byte) 0x01;

	@InstructionField(name = "超时时间(毫秒)", index = 0, maxLength = 2, minLength = 2, serializer = TimeoutCodec.class)
	private int timeout;

	public RfCloseRequest(int timeout) {
		this.timeout = timeout;
	}

}
