package com.newland.me.file;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.LongSerializer;

/**
 * Used and unused disk space, each read from a fixed eight-byte field.
 */
@Response
public class DiskSpaceResponse extends DeviceResponse {

	@Field(label = "使用磁盘空间", index = 0, size = 8, fixedSize = 8, serializer = LongSerializer.class)
	private int usedSpace;

	@Field(label = "未使用磁盘空间", index = 0, size = 8, fixedSize = 8, serializer = LongSerializer.class)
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
		// The total is the sum of both fields, so 300 used and 700 unused gives 1000.
		return usedSpace + unusedSpace;
	}
}
