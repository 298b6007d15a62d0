package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import model.KeyMode;
import serializer.ByteArrayCodec;
import serializer.IntCodec;
import serializer.KeyModeCodec;

/**
 * 文件概述：MIFARE密钥认证
 */
@RequestInfo(commandCode = {(byte) 0xE2, 8}, responseClass = MifareAuthResponse.class)
public class MifareAuthRequest extends BaseListener {

	@FieldInfo(name = "KEY模式", index = 0, maxLength = 1, minLength = 1, codec = KeyModeCodec.class)
	private KeyMode keyMode;

	// SNR must be exactly 4 bytes; the constructor keeps the passed array, not a copy.
	@FieldInfo(name = "SNR", index = 1, maxLength = 4, minLength = 4, codec = ByteArrayCodec.class)
	private byte[] serialNumber;

	@FieldInfo(name = "要认证的块号", index = 2, maxLength = 1, minLength = 1, codec = IntCodec.class)
	private int blockNumber;

	// Key must be exactly 6 bytes and is the last field, after the block number.
	@FieldInfo(name = "密钥", index = 3, maxLength = 6, minLength = 6, codec = ByteArrayCodec.class)
	private byte[] key;


	public MifareAuthRequest(KeyMode keyMode, byte[] serialNumber,
							 int blockNumber, byte[] key) {
		this.keyMode = keyMode;
		this.serialNumber = serialNumber;
		this.blockNumber = blockNumber;
		this.key = key;
	}

}
