/*
 * Holds the device's one-byte existence flag, read by BooleanSerializer and returned unchanged by
 * isExists.
 */
package com.newland.me.file;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.BooleanSerializer;

/**
 * 判断文件是否存在响应。
 *
 */
@InstructionResponse
public class FileExistsResponse extends AbstractResponse {
	@InstructionField(name = "文件存在标志", index = 0, maxLength = 1, serializer = BooleanSerializer.class)
	boolean exists;

	public boolean isExists() {
		return exists;
	}

}
