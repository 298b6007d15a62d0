/*
 * Moves the pointer of an open file with instruction {0xC1, 0x05}. It sends the handle and the
 * offset as two bytes each, then a one-byte seek mode.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.FixedLengthIntegerSerializer;
import serializer.ShortSerializer;

/**
 * 偏移操作请求。
 *
 */
@InstructionCommand(code = { (byte) 0xC1, 0x05 }, response = SeekResponse.class)
public class SeekRequest extends BaseListener {
	@InstructionField(name = "文件句柄", index = 0, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	int handle;

	@InstructionField(name = "位移数", index = 1, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	int offset;

	@InstructionField(name = "偏移模式", index = 2, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	int seekMode;
	
	// Stores the arguments as given; RemoteFile.setMode passes its argument as the offset and 1 as
	// the seek mode.
	public SeekRequest(int handle, int offset, int seekMode) {
		this.handle = handle;
		this.offset = offset;
		this.seekMode = seekMode;
	}

}
