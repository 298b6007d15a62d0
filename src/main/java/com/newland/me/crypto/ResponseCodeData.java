/*
 * Reply to the 0x1a 0x17 key load command, holding a two-byte code that ResponseCodeCodec decodes
 * to KeyErrorCode, and an 8-byte check value.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import crypto2.KeyErrorCode;
import crypto2.KeyOperationResult;
import serializer.ByteArraySerializer;

/**
 * 应答数据
 *
 */
@InstructionResponse
public class ResponseCodeData extends AbstractResponse {

	/**
	 * 应答码
	 */
	@InstructionField(name = "应答码", index = 0, maxLength = 2, minLength = 2, serializer = ResponseCodeCodec.class)
	private KeyErrorCode responseCode;

	/**
	 * 校验值
	 */
	@InstructionField(name = "校验值", index = 1, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
	private byte[] checkValue;

	/**
	 * Wraps both fields in a new KeyOperationResult and passes the check value array as is.
	 */
	public KeyOperationResult toResult() {
		return new KeyOperationResult(responseCode, this.checkValue);
	}
}
