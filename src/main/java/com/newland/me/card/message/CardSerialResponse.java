package com.newland.me.card.message;

import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseInfo;
import serializer.ByteArrayCodec;

/**
 * 文件概述：获取卡片序列号响应
 */
@ResponseInfo
public class CardSerialResponse extends ResponseBase {

	/**
	 * Serial number of variable length, up to 200 bytes, with no minimum set.
	 */
	@FieldInfo(name = "卡内部序列号", index = 0, maxLength = 200, codec = ByteArrayCodec.class)
	private byte[] serialNumber;

	public byte[] getSerialNumber() {
		return serialNumber;
	}

}
