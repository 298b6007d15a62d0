/*
 * Builds the MAC calculation instruction (code 26, 4), answered by MacResult. Every constructor
 * copies the key index. When the KeyIndexData carries a payload, it becomes the encrypted key;
 * otherwise a zero-length key is sent. The first constructor also turns a BlockPosition into the
 * block flag, so a message can be MACed in segments. The others leave the flag at 3, the same
 * value the switch gives ONLY_BLOCK. Fields a constructor does not set keep their defaults: MKSK
 * key type and a null random index.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.MacAlgorithm;
import device2.NativeException;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;
import app.protocol2.KeyTypeSpec;

/**
 * MAC计算指令
 */
@InstructionCommand(code={26, 4}, response=MacResult.class)
public class MacCommand extends BaseListener {
	public MacCommand(BlockPosition blockPosition,
					  MacAlgorithm macAlgorithm, KeyDerivationScheme keyType,
					  KeyIndexData keyIndexData, byte[] macData) {
		// Maps FIRST to 0, NEXT to 1, LAST to 2 and ONLY to 3. A three-segment message is
		// therefore sent as flags 0, 1, 2, and a single segment as 3. A null blockPosition throws
		// before the switch is reached.
		switch(blockPosition) {
		case FIRST_BLOCK:
			baseEncryptType = 0;
			break;
		case LAST_BLOCK:
			baseEncryptType = 2;
			break;
		case NEXT_BLOCK:
			baseEncryptType = 1;
			break;
		case ONLY_BLOCK:
			baseEncryptType = 3;
			break;
		default:
			throw new NativeException("illegal argument!" + blockPosition);
		}
		// Both branches set the same key index; only the key bytes differ.
		if (keyIndexData.isPayloadPresent()) {
			this.keyIndex = keyIndexData.getIndex();
			this.encryptedKey = keyIndexData.getPayload();
		} else {
			this.keyIndex = keyIndexData.getIndex();
			this.encryptedKey = new byte[0];
		}
		this.macAlgorithm = macAlgorithm;
		this.macData = macData;
		this.keyType = keyType;
	}

	// Leaves keyType as MKSK, the block flag as 3 and randomIndex as null.
	public MacCommand(MacAlgorithm macAlgorithm, KeyIndexData keyIndexData, byte[] macData) {
		if (keyIndexData.isPayloadPresent()) {
			this.keyIndex = keyIndexData.getIndex();
			this.encryptedKey = keyIndexData.getPayload();
		} else {
			this.keyIndex = keyIndexData.getIndex();
			this.encryptedKey = new byte[0];
		}
		this.macAlgorithm = macAlgorithm;
		this.macData = macData;
	}

	// Same as the previous constructor, but sets the key type explicitly.
	public MacCommand(MacAlgorithm macAlgorithm, KeyDerivationScheme keyType, KeyIndexData keyIndexData,
					  byte[] macData) {
		if (keyIndexData.isPayloadPresent()) {
			this.keyIndex = keyIndexData.getIndex();
			this.encryptedKey = keyIndexData.getPayload();
		} else {
			this.keyIndex = keyIndexData.getIndex();
			this.encryptedKey = new byte[0];
		}
		this.macAlgorithm = macAlgorithm;
		this.macData = macData;
		this.keyType = keyType;
	}

	// The only constructor that sets randomIndex, a field of at most two bytes.
	public MacCommand(MacAlgorithm macAlgorithm, KeyDerivationScheme keyType, KeyIndexData keyIndexData,
					  byte[] macData, byte[] randomIndex) {
		if (keyIndexData.isPayloadPresent()) {
			this.keyIndex = keyIndexData.getIndex();
			this.encryptedKey = keyIndexData.getPayload();
		} else {
			this.keyIndex = keyIndexData.getIndex();
			this.encryptedKey = new byte[0];
		}
		this.macAlgorithm = macAlgorithm;
		this.macData = macData;
		this.keyType = keyType;
		this.randomIndex = randomIndex;
	}

	// MKSK applies whenever the chosen constructor does not pass a key type.
	@InstructionField(name = "密钥类型", index = 1, maxLength = 1, minLength = 1, serializer = KeyTypeSpec.class)
	private KeyDerivationScheme keyType = KeyDerivationScheme.MKSK;
    // The default of 3 matches the value the first constructor gives ONLY_BLOCK, so the other
    // constructors describe single-block data.
    @InstructionField(name="块标志", index=3, maxLength=1, minLength=1, serializer=ByteSerializer.class)
    private byte baseEncryptType = 0X03;
    @InstructionField(name = "加密密钥密文", index = 5, maxLength = 24, serializer = ByteArraySerializer.class)
    private byte[] encryptedKey = { 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08 };
    @InstructionField(name="密钥索引", index=0, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int keyIndex;
    @InstructionField(name="MAC算法", index=2, maxLength=1, minLength=1, serializer=MacAlgorithmCodec.class)
    private MacAlgorithm macAlgorithm;
    @InstructionField(name="MAC数据", index=4, maxLength=1024, serializer=ByteArraySerializer.class)
	private byte[] macData;

	// Stays null unless the five-argument constructor with randomIndex is used.
	@InstructionField(name="随机数索引", index=6, maxLength=2, serializer=ByteArraySerializer.class)
	private byte[] randomIndex;
}
