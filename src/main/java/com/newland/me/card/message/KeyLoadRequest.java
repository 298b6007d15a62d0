package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.RequestInfo;
import model.KeyMode;
import serializer.ByteArrayCodec;
import serializer.IntCodec;
import serializer.KeyModeCodec;

/**
 * 文件概述：密钥写入请求
 */
@RequestInfo(commandCode = {(byte) 0xE2, 5}, responseClass = KeyLoadResponse.class)
public class KeyLoadRequest extends BaseListener {

	@FieldInfo(name = "KEY模式", index = 0, maxLength = 1, minLength = 1, codec = KeyModeCodec.class)
	private KeyMode keyMode;

    @FieldInfo(name = "密钥存储区(接口芯片中)", index = 1, maxLength = 1, minLength = 1, codec = IntCodec.class)
    private int keyArea;

	// The key must be exactly 6 bytes.
	@FieldInfo(name = "密钥", index = 2, maxLength = 6, minLength = 6, codec = ByteArrayCodec.class)
	private byte[] key;

	// Wire order follows the index values: key mode, then key area, then key.
	public KeyLoadRequest(KeyMode keyMode,int keyArea, byte[] key) {
		this.keyMode = keyMode;
		this.keyArea=keyArea;
		this.key = key;
	}


}
