/*
 * Builds the set-serial command (0xE2, 18), answered by SerialSetResponse. It sends a serial
 * number of up to 200 bytes with no minimum length, and the constructor keeps the caller's array
 * as given.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import serializer.ByteArraySerializer;

/**
 * 文件概述：设置卡片序列号
 */
@InstructionCommand(code = {(byte) 0xE2, 18}, response = SerialSetResponse.class)
public class SerialSetRequest extends BaseListener {

	@InstructionField(name = "卡内部序列号", index = 0, maxLength = 200, serializer = ByteArraySerializer.class)
	private byte[] serialNumber;

	public SerialSetRequest(byte[] serialNumber) {
		this.serialNumber = serialNumber;
	}

}
