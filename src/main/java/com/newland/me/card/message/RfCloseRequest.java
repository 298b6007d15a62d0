package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import serializer.ByteCodec;
import serializer.TimeoutCodec;

/**
 * 文件概述：关闭非接天线请求
 */
@RequestInfo(commandCode = {(byte) 0xE2, 2}, responseClass = RfCloseResponse.class)
public class RfCloseRequest extends BaseListener {

	// Declared first but carries index 1, after the timeout at index 0; the value is always 0x01.
	@FieldInfo(name = "关闭非接天线", index = 1, maxLength = 1, minLength = 1, codec = ByteCodec.class)
	private byte antennaOff = (byte) 0x01;

	// Timeout in milliseconds, sent as two bytes.
	@FieldInfo(name = "超时时间(毫秒)", index = 0, maxLength = 2, minLength = 2, codec = TimeoutCodec.class)
	private int timeout;

	public RfCloseRequest(int timeout) {
		this.timeout = timeout;
	}

}
