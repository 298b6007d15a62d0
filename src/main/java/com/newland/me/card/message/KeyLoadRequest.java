/*
 * Builds the key-load command (0xE2, 5), answered by KeyLoadResponse. It sends the key mode as one
 * byte via KeyModeCodec, then a one-byte storage area number, then exactly six key bytes.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import crypto2.KeyType;
import serializer.ByteArraySerializer;
import serializer.IntSerializer;
import com.newland.me.crypto.KeyModeCodec;

/**
 * 文件概述：密钥写入请求
 */
@InstructionCommand(code = {(byte) 0xE2, 5}, response = KeyLoadResponse.class)
public class KeyLoadRequest extends BaseListener {

	@InstructionField(name = "KEY模式", index = 0, maxLength = 1, minLength = 1, serializer = KeyModeCodec.class)
	private KeyType keyMode;

    @InstructionField(name = "密钥存储区(接口芯片中)", index = 1, maxLength = 1, minLength = 1, serializer = IntSerializer.class)
    private int keyArea;

	@InstructionField(name = "密钥", index = 2, maxLength = 6, minLength = 6, serializer = ByteArraySerializer.class)
	private byte[] key;

	// Arguments are stored as given, with no checks. The six-byte key length is declared only on
	// the field annotation, and the caller's array is kept by reference.
	public KeyLoadRequest(KeyType keyMode,int keyArea, byte[] key) {
		this.keyMode = keyMode;
		this.keyArea=keyArea;
		this.key = key;
	}


}
