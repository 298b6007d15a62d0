package com.newland.me.file;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.BooleanSerializer;

/**
 * 判断文件是否存在响应。
 *
 */
@Response
public class FileExistsResponse extends DeviceResponse {
	/**
	 * A single byte read through BooleanSerializer becomes the flag returned by isExists.
	 */
	@Field(label = "文件存在标志", index = 0, size = 1, serializer = BooleanSerializer.class)
	boolean exists;

	public boolean isExists() {
		return exists;
	}

}
