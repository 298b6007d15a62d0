/*
 * Reply to the serial-number query: a single variable-length field of at most 200 bytes.
 * getSerialNumber returns that same array.
 */
package com.newland.me.card.message;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

/**
 * 文件概述：获取卡片序列号响应
 */
@InstructionResponse
public class CardSerialResponse extends AbstractResponse {

	@InstructionField(name = "卡内部序列号", index = 0, maxLength = 200, serializer = ByteArraySerializer.class)
	private byte[] serialNumber;

	public byte[] getSerialNumber() {
		return serialNumber;
	}

}
