package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import serializer.ByteArrayCodec;

/**
 * 文件概述：透传数据请求
 */
@RequestInfo(commandCode = {(byte) 0xE2, 3}, responseClass = TransmitDataResponse.class)
public class TransmitDataRequest extends BaseListener {

	@FieldInfo(name = "数据", index = 0, maxLength = 1024, codec = ByteArrayCodec.class)
	private byte[] data;

	// The data is passed through as given, up to 1024 bytes, and the array is kept rather than
	// copied.
	public TransmitDataRequest(byte[] data) {
		this.data = data;
	}

}
