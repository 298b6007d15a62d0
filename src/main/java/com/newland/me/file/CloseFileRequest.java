/*
 * Closes a remote file with instruction {0xC1, 0x02}, sending as two bytes the handle that
 * OpenFileResponse returned. RemoteFile.close sends this request, and the reply has no fields.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ShortSerializer;

/**
 * 关闭文件请求。
 *
 */
@InstructionCommand(code = { (byte) 0xC1, 0x02 }, response = CloseFileResponse.class)
public class CloseFileRequest extends BaseListener {
	@InstructionField(name = "文件句柄", index = 0, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	int handle;

	public CloseFileRequest(int handle) {
		super();
		this.handle = handle;
	}

}
