/*
 * Reply to the pass-through command: up to 1024 bytes of answer data with no minimum length.
 * getAnswerData returns that same array.
 */
package com.newland.me.card.message;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

/**
 * 文件概述：透传数据响应
 */
@InstructionResponse
public class TransmitDataResponse extends AbstractResponse {

	@InstructionField(name = "应答数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] answerData;

	public byte[] getAnswerData() {
		return answerData;
	}

}
