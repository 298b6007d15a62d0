/*
 * Holds the file length, sent as an eight-byte field and kept in an int; getLength returns it as
 * received.
 */
package com.newland.me.file;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.LongSerializer;

/**
 * 文件长度响应。
 *
 */
@InstructionResponse
public class FileLengthResponse extends AbstractResponse {

	@InstructionField(name = "文件长度", index = 0, maxLength = 8, minLength = 8, serializer = LongSerializer.class)
	int length;

	public int getLength() {
		return length;
	}
}
