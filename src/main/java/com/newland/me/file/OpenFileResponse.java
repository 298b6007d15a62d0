package com.newland.me.file;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.ShortSerializer;

/**
 * 打开文件响应。
 *
 */
@Response
public class OpenFileResponse extends DeviceResponse {
	/**
	 * RemoteFile keeps this handle and passes it to its read, seek, position and close requests.
	 */
	@Field(label = "文件句柄", index = 0, size = 1, serializer = ShortSerializer.class)
	int handle;

	public int getHandle() {
		return handle;
	}

}
