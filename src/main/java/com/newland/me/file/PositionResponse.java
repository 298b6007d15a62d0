/*
 * Holds the file pointer position as a two-byte field; RemoteFile.getCapacity returns this value
 * directly.
 */
package com.newland.me.file;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ShortSerializer;

/**
 * 读指针位置响应。
 *
 */
@InstructionResponse
public class PositionResponse extends AbstractResponse {

	@InstructionField(name = "指针位置", index = 0, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	int position;

	public int getPosition() {
		return position;
	}
}
