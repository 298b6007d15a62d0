/*
 * Holds up to 1024 bytes read from the file; getData returns the field array itself, not a copy.
 */
package com.newland.me.file;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;

/**
 * 读文件命令。
 *
 */
@InstructionResponse
public class ReadResponse extends AbstractResponse {

	@InstructionField(name = "读取的数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
	byte[] data;

	public byte[] getData() {
		return data;
	}

}
