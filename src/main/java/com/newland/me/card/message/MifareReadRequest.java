package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import model.KeyMode;
import serializer.ByteArrayCodec;
import serializer.IntCodec;
import serializer.KeyModeCodec;

/**
 * 文件概述：M1卡块认证请求
 */
@RequestInfo(commandCode = {(byte) 0xE2, 7}, responseClass = MifareReadResponse.class)
public class MifareReadRequest extends BaseListener {

	@FieldInfo(name = "KEY模式", index = 0, maxLength = 1, minLength = 1, codec = KeyModeCodec.class)
	private KeyMode keyMode;

	@FieldInfo(name = "SNR", index = 1, maxLength = 4, minLength = 4, codec = ByteArrayCodec.class)
	private byte[] serialNumber;

	@FieldInfo(name = "要认证的块号", index = 2, maxLength = 1, minLength = 1, codec = IntCodec.class)
	private int blockNumber;


	// Same first three fields as MifareAuthRequest but with no key, and command 0xE2 7 instead of
	// 8.
	public MifareReadRequest(KeyMode keyMode, byte[] serialNumber, int blockNumber) {
		this.keyMode = keyMode;
		this.serialNumber = serialNumber;
		this.blockNumber = blockNumber;
	}


}
