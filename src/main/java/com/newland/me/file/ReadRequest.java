package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.Command;
import com.newland.mtypex.protocol.Field;
import serializer.ShortSerializer;

/**
 * 读文件命令。
 *
 */
@Command(code = { (byte) 0xC1, 0x03 }, response = ReadResponse.class)
public class ReadRequest extends BaseListener {
	@Field(label = "文件句柄", index = 0, size = 2, fixedSize = 2, serializer = ShortSerializer.class)
	int handle;

	// Requested length is a fixed two-byte field after the handle. RemoteFile passes the caller's
	// buffer length here.
	@Field(label = "读取长度", index = 1, size = 2, fixedSize = 2, serializer = ShortSerializer.class)
	int length;

	public ReadRequest(int handle, int length) {
		super();
		this.handle = handle;
		this.length = length;
	}

}
