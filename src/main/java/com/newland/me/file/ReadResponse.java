package com.newland.me.file;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.ByteArraySerializer;

/**
 * 读文件命令。
 *
 */
@Response
public class ReadResponse extends DeviceResponse {

	/**
	 * The field is capped at 1024, and RemoteFile.read copies its whole length into the caller's
	 * array.
	 */
	@Field(label = "读取的数据", index = 0, size = 1024, serializer = ByteArraySerializer.class)
	byte[] data;

	public byte[] getData() {
		return data;
	}

}
