package com.newland.me.file;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Field;
import com.newland.mtypex.protocol.Response;
import serializer.ShortSerializer;

/**
 * 读指针位置响应。
 *
 */
@Response
public class PositionResponse extends DeviceResponse {

	/**
	 * Pointer position as a fixed two-byte value, which RemoteFile.getCapacity returns.
	 */
	@Field(label = "指针位置", index = 0, size = 2, fixedSize = 2, serializer = ShortSerializer.class)
	int position;

	public int getPosition() {
		return position;
	}
}
