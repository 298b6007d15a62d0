/*
 * Builds the block-read command, with code bytes 0xE2 and 9, answered by BlockDataResponse. Its
 * only payload is the block number, declared as a one-byte integer field. The constructor does no
 * range check on it.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import serializer.IntSerializer;

/**
 * 文件概述：获取块信息
 */
@InstructionCommand(code = {(byte) 0xE2, 9 }, response = BlockDataResponse.class)
public class BlockReadRequest extends BaseListener {

	@InstructionField(name = "块号", index = 0, maxLength = 1, minLength = 1, serializer = IntSerializer.class)
	private int blockNumber;

	public BlockReadRequest(int blockNumber) {
		this.blockNumber = blockNumber;

	}

}
