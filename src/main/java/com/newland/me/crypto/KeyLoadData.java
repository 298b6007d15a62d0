/*
 * Request for command code 0x1a 0x17 that loads an initial key with its KSN, answered by
 * ResponseCodeData. It carries the key mode encoded by KeyModeCodec, a one-byte KSN index, a plain
 * KSN of exactly 10 bytes, up to 32 bytes of key data, the master key index used as transport key,
 * and a check value of up to 8 bytes.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.KeyType;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * Key加载
 *
 */
@InstructionCommand(code = {0x1a,0x17},response= ResponseCodeData.class)
public class KeyLoadData extends BaseListener {

	/**
	 * Key模式
	 */
	@InstructionField(name = "Key模式", index = 0, maxLength = 1, minLength = 1, serializer = KeyModeCodec.class)
	private KeyType keyMode;

	/**
	 * KSN索引
	 */
	@InstructionField(name = "KSN索引", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int ksnIndex;

	/**
	 * KSN明文
	 */
	@InstructionField(name = "KSN明文",index=2,  maxLength = 10, minLength = 10, serializer = ByteArraySerializer.class)
	private byte[] ksnPlain;

	/**
	 * 装载的初始密钥数据
	 */
	@InstructionField(name = "装载的初始密钥数据",index=3,  maxLength = 32, serializer = ByteArraySerializer.class)
	private byte[] initialKeyData;

	/**
	 * 主密钥索引(作为传输密钥)
	 */
	@InstructionField(name = "主密钥索引(作为传输密钥)", index=4, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int masterKeyIndex;

	/**
	 * 校验值
	 */
	@InstructionField(name = "校验值", index=5, maxLength = 8, serializer = ByteArraySerializer.class)
	private byte[] checkValue;

	// Arguments are stored without checks or copies, so their lengths must already fit the field
	// annotations, for example exactly 10 bytes for ksnPlain.
	public KeyLoadData(KeyType keyMode, int ksnIndex, byte[] ksnPlain, byte[] initialKeyData, int masterKeyIndex, byte[] checkValue) {
		this.keyMode = keyMode;
		this.ksnIndex = ksnIndex;
		this.ksnPlain = ksnPlain;
		this.initialKeyData = initialKeyData;
		this.masterKeyIndex = masterKeyIndex;
		this.checkValue = checkValue;
	}
}
