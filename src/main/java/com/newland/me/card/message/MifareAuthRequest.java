/*
 * Builds the MIFARE authentication command (0xE2, 8), answered by MifareAuthResponse, with the key
 * carried in the request itself. The fields, in order, are the key mode, a four-byte SNR, the
 * block to authenticate, and a six-byte key.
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
 * 文件概述：MIFARE密钥认证
 */
@InstructionCommand(code = {(byte) 0xE2, 8}, response = MifareAuthResponse.class)
public class MifareAuthRequest extends BaseListener {

	@InstructionField(name = "KEY模式", index = 0, maxLength = 1, minLength = 1, serializer = KeyModeCodec.class)
	private KeyType keyMode;

	@InstructionField(name = "SNR", index = 1, maxLength = 4, minLength = 4, serializer = ByteArraySerializer.class)
	private byte[] serialNumber;

	@InstructionField(name = "要认证的块号", index = 2, maxLength = 1, minLength = 1, serializer = IntSerializer.class)
	private int blockNumber;

	@InstructionField(name = "密钥", index = 3, maxLength = 6, minLength = 6, serializer = ByteArraySerializer.class)
	private byte[] key;


	// Nothing is validated here. The four- and six-byte lengths appear only in the annotations, so
	// arrays of other lengths, or null arrays, are not caught by this constructor.
	public MifareAuthRequest(KeyType keyMode, byte[] serialNumber,
							 int blockNumber, byte[] key) {
		this.keyMode = keyMode;
		this.serialNumber = serialNumber;
		this.blockNumber = blockNumber;
		this.key = key;
	}

}
