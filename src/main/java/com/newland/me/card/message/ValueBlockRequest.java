/*
 * Builds the command with code bytes 0xE2 and 12, answered by ValueBlockResponse. It sends a
 * one-byte block number and exactly four data bytes.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import serializer.ByteArraySerializer;
import serializer.IntSerializer;

/**
 * 文件概述：置数据块请求
 */
@InstructionCommand(code = {(byte) 0xE2, 12}, response = ValueBlockResponse.class)
public class ValueBlockRequest extends BaseListener {

	@InstructionField(name = "块号", index = 0, maxLength = 1, minLength = 1, serializer = IntSerializer.class)
	private int blockNumber;

	@InstructionField(name = "Data", index = 1, maxLength = 4, minLength = 4, serializer = ByteArraySerializer.class)
	private byte[] data;



	// No validation is done. The four-byte length appears only in the annotation, and the caller's
	// array is stored by reference.
	public ValueBlockRequest(int blockNumber, byte[] data) {
		this.blockNumber = blockNumber;
		this.data = data;

	}
}
