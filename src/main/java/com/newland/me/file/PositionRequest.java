/*
 * Asks for the current pointer position of an open file with instruction {0xC1, 0x0A}, naming the
 * file by its two-byte handle. RemoteFile.getCapacity sends it.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ShortSerializer;

/**
 * 读指针位置请求。
 *
 */
@InstructionCommand(code = { (byte) 0xC1, 0x0A }, response = PositionResponse.class)
public class PositionRequest extends BaseListener {

	@InstructionField(name = "文件句柄", index = 0, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	int handle;

	public PositionRequest(int handle) {
		super();
		this.handle = handle;
	}

}
