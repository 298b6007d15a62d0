/*
 * Builds the data-block operation command (0xE2, 11), answered by ValueRestoreResponse. Its layout
 * matches ValueBlockRequest: a one-byte block number then four data bytes.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import serializer.ByteArraySerializer;
import serializer.IntSerializer;

/**
 * 文件概述：数据块操作请求
 */
@InstructionCommand(code = {(byte) 0xE2, 11}, response = ValueRestoreResponse.class)
public class ValueRestoreRequest extends BaseListener {

	@InstructionField(name = "块号", index = 0, maxLength = 1, minLength = 1, serializer = IntSerializer.class)
	private int blockNumber;


	@InstructionField(name = "Data", index = 1, maxLength = 4, minLength = 4, serializer = ByteArraySerializer.class)
	private byte[] data;



	// Stores both arguments unchecked and keeps the caller's array by reference.
	public ValueRestoreRequest(int blockNumber, byte[] data) {


    this.blockNumber = blockNumber;
	this.data = data;
	}

}
