/*
 * Builds the pass-through command (0xE2, 3), answered by TransmitDataResponse. Its single payload
 * is a byte array of up to 1024 bytes, stored unchanged and kept by reference.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import serializer.ByteArraySerializer;

/**
 * 文件概述：透传数据请求
 */
@InstructionCommand(code = {(byte) 0xE2, 3}, response = TransmitDataResponse.class)
public class TransmitDataRequest extends BaseListener {

	@InstructionField(name = "数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] data;

	public TransmitDataRequest(byte[] data) {
		this.data = data;
	}

}
