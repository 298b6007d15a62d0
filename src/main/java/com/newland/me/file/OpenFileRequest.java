/*
 * Opens a named file with instruction {0xC1, 0x01}, sending the name and then a one-byte open
 * mode. The reply carries the handle that later file requests use.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

/**
 * 打开文件请求。
 *
 */
@InstructionCommand(code = { (byte) 0xC1, 0x01 }, response = OpenFileResponse.class)
public class OpenFileRequest extends BaseListener {
	@InstructionField(name = "文件名称", index = 0, maxLength = 128, serializer = StringSerializer.class)
	String name;

	@InstructionField(name = "打开模式", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	int openMode;

	// RemoteFile passes mode 1 when it opens a file.
	public OpenFileRequest(String name, int openMode) {
		this.name = name;
		this.openMode = openMode;
	}
}
