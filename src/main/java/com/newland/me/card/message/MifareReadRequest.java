/*
 * Builds the block authentication command (0xE2, 7), answered by MifareReadResponse. It uses the
 * same key mode, four-byte SNR and block number fields as MifareAuthRequest, but carries no key
 * bytes.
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
 * 文件概述：M1卡块认证请求
 */
@InstructionCommand(code = {(byte) 0xE2, 7}, response = MifareReadResponse.class)
public class MifareReadRequest extends BaseListener {

	@InstructionField(name = "KEY模式", index = 0, maxLength = 1, minLength = 1, serializer = KeyModeCodec.class)
	private KeyType keyMode;

	@InstructionField(name = "SNR", index = 1, maxLength = 4, minLength = 4, serializer = ByteArraySerializer.class)
	private byte[] serialNumber;

	@InstructionField(name = "要认证的块号", index = 2, maxLength = 1, minLength = 1, serializer = IntSerializer.class)
	private int blockNumber;


	// Stores the values without validation. The SNR array is kept by reference, so it must hold
	// four bytes to match its field.
	public MifareReadRequest(KeyType keyMode, byte[] serialNumber, int blockNumber) {
		this.keyMode = keyMode;
		this.serialNumber = serialNumber;
		this.blockNumber = blockNumber;
	}


}
