/*
 * Models the reply to the block-read command as one annotated field of exactly 16 bytes. getData
 * hands back that same array, not a copy.
 */
package com.newland.me.card.message;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

/**
 * 文件概述：获取块信息响应
 */
@InstructionResponse
public class BlockDataResponse extends AbstractResponse {

	@InstructionField(name = "Data", index = 0, maxLength = 16, minLength = 16, serializer = ByteArraySerializer.class)
	private byte[] data;

	public byte[] getData() {
		return data;
	}

}
