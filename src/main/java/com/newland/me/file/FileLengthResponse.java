package com.newland.me.file;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.LongSerializer;

/**
 * 文件长度响应。
 *
 */
@Response
public class FileLengthResponse extends DeviceResponse {

	/**
	 * Read from a fixed eight-byte field and returned as is by getLength.
	 */
	@Field(label = "文件长度", index = 0, size = 8, fixedSize = 8, serializer = LongSerializer.class)
	int length;

	public int getLength() {
		return length;
	}
}
