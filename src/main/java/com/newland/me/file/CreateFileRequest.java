/*
 * Creates a file on the device by name with instruction {0xC1, 0x07}. The name is one string field
 * that its annotation limits to 128, and the reply has no fields.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.StringSerializer;

/**
 * 新建文件请求。
 *
 */
@InstructionCommand(code = { (byte) 0xC1, 0x07 }, response = CreateFileResponse.class)
public class CreateFileRequest extends BaseListener {
	@InstructionField(name = "文件名称", index = 0, maxLength = 128, serializer = StringSerializer.class)
	String name;

	public CreateFileRequest(String name) {
		this.name = name;
	}

}
