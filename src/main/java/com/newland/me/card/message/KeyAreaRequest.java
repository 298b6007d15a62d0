/*
 * Builds the key-area command (0xE2, 6), answered by KeyAreaResponse, which picks a key storage
 * area in the interface chip for a key mode. The mode is encoded in one byte by KeyModeCodec, and
 * the area number takes one more byte. Both values are stored without checks.
 */
package com.newland.me.card.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import crypto2.KeyType;
import serializer.IntSerializer;
import com.newland.me.crypto.KeyModeCodec;

/**
 * 文件概述：密钥存储区设置请求
 */
@InstructionCommand(code = {(byte) 0xE2, 6}, response = KeyAreaResponse.class)
public class KeyAreaRequest extends BaseListener {

	@InstructionField(name = "KEY模式", index = 0, maxLength = 1, minLength = 1, serializer = KeyModeCodec.class)
	private KeyType keyMode;

    @InstructionField(name = "密钥存储区(接口芯片中)", index = 1, maxLength = 1, minLength = 1, serializer = IntSerializer.class)
    private int keyArea;


	public KeyAreaRequest(KeyType keyMode,int keyArea) {
		this.keyMode = keyMode;
		this.keyArea=keyArea;

	}


}
