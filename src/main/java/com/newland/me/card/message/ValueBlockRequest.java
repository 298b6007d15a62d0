package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import serializer.ByteArrayCodec;
import serializer.IntCodec;

/**
 * 文件概述：置数据块请求
 */
@RequestInfo(commandCode = {(byte) 0xE2, 12}, responseClass = ValueBlockResponse.class)
public class ValueBlockRequest extends BaseListener {

	@FieldInfo(name = "块号", index = 0, maxLength = 1, minLength = 1, codec = IntCodec.class)
	private int blockNumber;

	// Only 4 data bytes are sent here, unlike the 16-byte block write, and the length is fixed.
	@FieldInfo(name = "Data", index = 1, maxLength = 4, minLength = 4, codec = ByteArrayCodec.class)
	private byte[] data;



	public ValueBlockRequest(int blockNumber, byte[] data) {
		this.blockNumber = blockNumber;
		this.data = data;

	}
}
