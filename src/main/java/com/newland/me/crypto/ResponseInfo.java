/*
 * Reply to the 0x1a 0x02 master key load, with a two-byte response code kept as a string and a
 * check value of exactly 6 bytes, shorter than the 8 bytes KeyLoadResponse reads.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.StringSerializer;

/**
 * 应答数据
 *
 */
@InstructionResponse
 public class ResponseInfo extends AbstractResponse {

	/**
	 * 应答码
	 */
	@InstructionField(name = "应答码", index = 0, maxLength = 2, minLength = 2, serializer = StringSerializer.class)
	private String responseCode;

	/**
	 * 校验值
	 */
	@InstructionField(name = "Checkvalue", index = 1, maxLength = 6, minLength = 6, serializer = ByteArraySerializer.class)
	private byte[] checkValue;

	public String getResponseCode() {
		return responseCode;
	}

	public byte[] getCheckValue() {
		return checkValue;
	}
}
