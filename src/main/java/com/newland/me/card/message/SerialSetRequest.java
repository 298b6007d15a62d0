package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import serializer.ByteArrayCodec;

/**
 * 文件概述：设置卡片序列号
 */
@RequestInfo(commandCode = {(byte) 0xE2, 18}, responseClass = SerialSetResponse.class)
public class SerialSetRequest extends BaseListener {

	// Up to 200 bytes with no minimum, the same limit as CardSerialResponse.
	@FieldInfo(name = "卡内部序列号", index = 0, maxLength = 200, codec = ByteArrayCodec.class)
	private byte[] serialNumber;

	public SerialSetRequest(byte[] serialNumber) {
		this.serialNumber = serialNumber;
	}

}
