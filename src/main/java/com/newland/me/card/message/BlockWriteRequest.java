/*
 * Builds the block-write command (0xE2, 10), answered by BlockWriteResponse. It carries a one-byte
 * block number followed by exactly 16 data bytes, in that field order.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import serializer.ByteArraySerializer;
import serializer.IntSerializer;

/**
 * 文件概述：write block请求
 */
@InstructionCommand(code = {(byte) 0xE2, 10}, response = BlockWriteResponse.class)
public class BlockWriteRequest extends BaseListener {

	@InstructionField(name = "块号", index = 0, maxLength = 1, minLength = 1, serializer = IntSerializer.class)
	private int blockNumber;



	@InstructionField(name = "Data", index = 1, maxLength = 16, minLength = 16, serializer = ByteArraySerializer.class)
	private byte[] data;




	// Stores both arguments as given, with no length or null checks. The 16-byte bound appears
	// only in the field annotation, and the caller's array is kept by reference, so later changes
	// to it show up in this request.
	public BlockWriteRequest(int blockNumber, byte[] data) {
		this.blockNumber = blockNumber;
		this.data = data;
	}

}
