package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import serializer.ByteArrayCodec;
import serializer.IntCodec;

/**
 * 文件概述：数据块操作请求
 */
@RequestInfo(commandCode = {(byte) 0xE2, 11}, responseClass = ValueRestoreResponse.class)
public class ValueRestoreRequest extends BaseListener {

	@FieldInfo(name = "块号", index = 0, maxLength = 1, minLength = 1, codec = IntCodec.class)
	private int blockNumber;


	// Exactly 4 data bytes in the same layout as ValueBlockRequest, but with command 0xE2 11
	// instead of 12.
	@FieldInfo(name = "Data", index = 1, maxLength = 4, minLength = 4, codec = ByteArrayCodec.class)
	private byte[] data;



	public ValueRestoreRequest(int blockNumber, byte[] data) {


    this.blockNumber = blockNumber;
	this.data = data;
	}

}
