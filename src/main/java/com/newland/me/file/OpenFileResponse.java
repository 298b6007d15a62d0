/*
 * Holds the two-byte handle of an opened file. RemoteFile stores it and passes it to every close,
 * read, seek and position request.
 */
package com.newland.me.file;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ShortSerializer;

/**
 * 打开文件响应。
 *
 */
@InstructionResponse
public class OpenFileResponse extends AbstractResponse {
	@InstructionField(name = "文件句柄", index = 0, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	int handle;

	public int getHandle() {
		return handle;
	}

}
