/*
 * Reply to the disk space query, holding used and unused space; each is declared as an eight-byte
 * field and kept in an int.
 */
package com.newland.me.file;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.LongSerializer;

@InstructionResponse
public class DiskSpaceResponse extends AbstractResponse {

	@InstructionField(name = "使用磁盘空间", index = 0, maxLength = 8, minLength = 8, serializer = LongSerializer.class)
	private int usedSpace;

	@InstructionField(name = "未使用磁盘空间", index = 0, maxLength = 8, minLength = 8, serializer = LongSerializer.class)
	private int unusedSpace;

	/**
	 * 获取使用磁盘空间
	 */
	public int getUsedSpace() {
		return usedSpace;
	}

	/**
	 * 获取未使用磁盘空间
	 */
	public int getUnusedSpace() {
		return unusedSpace;
	}

	/**
	 * 获取总磁盘空间
	 */
	public int getTotalSpace() {
		// The total is computed here as used plus unused; for example, 300 used and 700 unused
		// gives 1000.
		return usedSpace + unusedSpace;
	}
}
