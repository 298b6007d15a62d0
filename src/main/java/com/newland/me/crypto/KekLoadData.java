/*
 * Request for command code 0x1a 0x02 that loads a master key, answered by ResponseInfo. Its
 * fields, in index order, are the key block type encoded by KeyBlockTypeCodec, the target master
 * key index, up to 1024 bytes of key data, and the index of the master key used as transport key.
 * The last field is a check value of up to 8 bytes, declared with padding 0x30 and right
 * alignment.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.Alignment;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.KeyBlockType;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * 主密钥加载
 *
 */
@InstructionCommand(code={0x1a,0x02},response = ResponseInfo.class)
public class KekLoadData extends BaseListener {


	@InstructionField(name = "KEKIndex", index = 0, maxLength = 1, minLength = 1, serializer = KeyBlockTypeCodec.class)
	private KeyBlockType kekIndex;

	@InstructionField(name = "主密钥索引", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int masterKeyIndex;

	@InstructionField(name = "密钥数据", index = 2, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] keyData;

	@InstructionField(name = "主密钥索引[作为传输密钥]",index=3, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int transportKeyIndex;

	@InstructionField(name = "检验值", index = 4, maxLength = 8, padding = 0x30, align = Alignment.RIGHT, serializer = ByteArraySerializer.class)
	private byte[] checkValue;

	// The check value comes before the transport key index here, unlike the field index order, so
	// callers must pass arguments by this signature.
	public KekLoadData(KeyBlockType kekIndex, int masterKeyIndex, byte[] keyData, byte[] checkValue, int transportKeyIndex) {
		this.kekIndex = kekIndex;
		this.masterKeyIndex = masterKeyIndex;
		this.keyData = keyData;
		this.transportKeyIndex = transportKeyIndex;
		this.checkValue = checkValue;
	}
}
