/*
 * Response to MacCommand that carries the key index, a two-character answer code, an eight-byte
 * MAC and a ten-byte KSN. The framework decodes these from the annotated fields. toVerifyRequest
 * pairs the MAC with the KSN in a ByteArrayPair.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import crypto2.ByteArrayPair;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

/**
 * MAC计算结果
 */
@InstructionResponse
public class MacResult extends AbstractResponse {
	@InstructionField(name="密钥索引", index=0, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int keyIndex;

    @InstructionField(name="应答码", index=1, maxLength=2, minLength=2, serializer=StringSerializer.class)
    private String answerCode;

    /**
     * Fixed at exactly eight bytes.
     */
    @InstructionField(name="MAC", index=2, maxLength=8, minLength=8, serializer=ByteArraySerializer.class)
    private byte[] mac;

    /**
     * Fixed at exactly ten bytes.
     */
    @InstructionField(name="KSN", index=3, maxLength=10, minLength=10, serializer=ByteArraySerializer.class)
    private byte[] ksn;

	public byte[] getMac() {
		return mac;
	}
	public byte[] getKsn() {
		return ksn;
	}
	public int getKeyIndex() {
		return keyIndex;
	}
	public String getAnswerCode() {
		return answerCode;
	}
	/**
	 * Puts mac first and ksn second, passing the same arrays the getters return.
	 */
	public ByteArrayPair toVerifyRequest() {
		return new ByteArrayPair(mac, ksn);
	}
}
