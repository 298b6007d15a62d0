package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import serializer.IntCodec;

/**
 * 文件概述：获取块信息
 */
@RequestInfo(commandCode = {(byte) 0xE2, 9 }, responseClass = BlockDataResponse.class)
public class BlockReadRequest extends BaseListener {

	@FieldInfo(name = "块号", index = 0, maxLength = 1, minLength = 1, codec = IntCodec.class)
	private int blockNumber;

	// The block number is sent as one byte, and the response carries that block's 16 bytes.
	public BlockReadRequest(int blockNumber) {
		this.blockNumber = blockNumber;

	}

}
