/*
 * Asks whether a named file exists with instruction {0xC1, 0x08}. The name goes out as one string
 * field of at most 128, and FileExistsResponse holds the answer.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.StringSerializer;

/**
 * 判断文件是否存在请求。
 *
 */
@InstructionCommand(code = { (byte) 0xC1, 0x08 }, response = FileExistsResponse.class)
public class FileExistsRequest extends BaseListener {
	@InstructionField(name = "文件名称", index = 0, maxLength = 128, serializer = StringSerializer.class)
	String name;

	public FileExistsRequest(String name) {
		this.name = name;
	}

}
