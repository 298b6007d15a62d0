package com.newland.me.card.message;

import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;
import serializer.ByteArrayCodec;

/**
 * 文件概述：获取块信息响应
 */
@ResponseInfo
public class BlockDataResponse extends ResponseBase {

	/**
	 * Block data is always exactly 16 bytes, since minLength equals maxLength.
	 */
	@FieldInfo(name = "Data", index = 0, maxLength = 16, minLength = 16, codec = ByteArrayCodec.class)
	private byte[] data;

	public byte[] getData() {
		return data;
	}

}
