package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.Command;
import com.newland.mtypex.protocol.Field;
import serializer.FixedLengthIntegerSerializer;
import serializer.ShortSerializer;

/**
 * 偏移操作请求。
 *
 */
@Command(code = { (byte) 0xC1, 0x05 }, response = SeekResponse.class)
public class SeekRequest extends BaseListener {
	@Field(label = "文件句柄", index = 0, size = 2, fixedSize = 2, serializer = ShortSerializer.class)
	int handle;

	@Field(label = "位移数", index = 1, size = 2, fixedSize = 2, serializer = ShortSerializer.class)
	int offset;

	// Seek mode is one fixed byte after the two-byte handle and two-byte offset.
	// RemoteFile.setMode always sends mode 1.
	@Field(label = "偏移模式", index = 2, size = 1, fixedSize = 1, serializer = FixedLengthIntegerSerializer.class)
	int seekMode;
	
	public SeekRequest(int handle, int offset, int seekMode) {
		this.handle = handle;
		this.offset = offset;
		this.seekMode = seekMode;
	}

}
