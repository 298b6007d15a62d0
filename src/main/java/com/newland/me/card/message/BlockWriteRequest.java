package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import serializer.ByteArrayCodec;
import serializer.IntCodec;

/**
 * 文件概述：write block请求
 */
@RequestInfo(commandCode = {(byte) 0xE2, 10}, responseClass = BlockWriteResponse.class)
public class BlockWriteRequest extends BaseListener {

	@FieldInfo(name = "块号", index = 0, maxLength = 1, minLength = 1, codec = IntCodec.class)
	private int blockNumber;



	// Data must be exactly 16 bytes, the same size that BlockDataResponse returns.
	@FieldInfo(name = "Data", index = 1, maxLength = 16, minLength = 16, codec = ByteArrayCodec.class)
	private byte[] data;




	public BlockWriteRequest(int blockNumber, byte[] data) {
		this.blockNumber = blockNumber;
		this.data = data;
	}

}
