package com.newland.me.crypto;

import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseMessage;
import crypto2.KeyErrorCode;
import crypto2.KeyOperationResult;
import serializer.ByteArraySerializer;

/**
 * 应答数据
 *
 */
@ResponseMessage
public class ResponseCodeData extends ResponseBase {

	/**
	 * 应答码
	 */
	@FieldInfo(name = "应答码", index = 0, maxLength = 2, minLength = 2, serializer = ResponseCodeCodec.class)
	private KeyErrorCode responseCode;

	/**
	 * 校验值
	 */
	@FieldInfo(name = "校验值", index = 1, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
	private byte[] checkValue;

	/**
	 * Combines the decoded response code and the eight-byte check value into one result. The
	 * stored array is passed on directly.
	 */
	public KeyOperationResult toResult() {
		return new KeyOperationResult(responseCode, this.checkValue);
	}
}
