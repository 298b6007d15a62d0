/*
 * Reads from an open file with instruction {0xC1, 0x03}, sending the handle and the requested byte
 * count as two bytes each.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ShortSerializer;

/**
 * 读文件命令。
 *
 */
@InstructionCommand(code = { (byte) 0xC1, 0x03 }, response = ReadResponse.class)
public class ReadRequest extends BaseListener {
	@InstructionField(name = "文件句柄", index = 0, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	int handle;

	@InstructionField(name = "读取长度", index = 1, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	int length;

	// RemoteFile passes the length of the destination buffer, so a 512-byte buffer asks for 512
	// bytes.
	public ReadRequest(int handle, int length) {
		super();
		this.handle = handle;
		this.length = length;
	}

}
