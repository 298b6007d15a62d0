package com.newland.me.card.message;

import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;
import serializer.ByteArrayCodec;

/**
 * 文件概述：透传数据响应
 */
@ResponseInfo
public class TransmitDataResponse extends ResponseBase {

	/**
	 * Answer data has no minimum length and may be up to 1024 bytes.
	 */
	@FieldInfo(name = "应答数据", index = 0, maxLength = 1024, codec = ByteArrayCodec.class)
	private byte[] answerData;

	public byte[] getAnswerData() {
		return answerData;
	}

}
