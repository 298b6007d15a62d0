/*
 * Asks for a file's length by name, not by handle, with instruction {0xC1, 0x06}. So
 * RemoteFile.length works from the name the file was opened with.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.StringSerializer;

/**
 * 文件长度请求。
 *
 */
@InstructionCommand(code = { (byte) 0xC1, 0x06 }, response = FileLengthResponse.class)
public class FileLengthRequest extends BaseListener {

	@InstructionField(name = "文件名称", index = 0, maxLength = 128, serializer = StringSerializer.class)
	String name;

	public FileLengthRequest(String name) {
		super();
		this.name = name;
	}

}
