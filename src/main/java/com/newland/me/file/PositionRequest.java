package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.Command;
import com.newland.mtypex.protocol.Field;
import serializer.ShortSerializer;

/**
 * 读指针位置请求。
 *
 */
@Command(code = { (byte) 0xC1, 0x0A }, response = PositionResponse.class)
public class PositionRequest extends BaseListener {

	// Position is queried per handle, so the handle must come from an earlier open.
	@Field(label = "文件句柄", index = 0, size = 2, fixedSize = 2, serializer = ShortSerializer.class)
	int handle;

	public PositionRequest(int handle) {
		super();
		this.handle = handle;
	}

}
