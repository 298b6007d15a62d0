/*
 * Renames a file with instruction {0xC1, 0x09}, sending the old name and then the new one, each a
 * string field of at most 128. RenameResponse carries no fields.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.StringSerializer;

/**
 * 文件重命名请求。
 *
 */
@InstructionCommand(code = { (byte) 0xC1, 0x09 }, response = RenameResponse.class)
public class RenameRequest extends BaseListener {
	@InstructionField(name = "原文件名", index = 0, maxLength = 128, serializer = StringSerializer.class)
	String originalName;

	@InstructionField(name = "新文件名", index = 1, maxLength = 128, serializer = StringSerializer.class)
	String newName;

	public RenameRequest(String originalName, String newName) {
		super();
		this.originalName = originalName;
		this.newName = newName;
	}
}
