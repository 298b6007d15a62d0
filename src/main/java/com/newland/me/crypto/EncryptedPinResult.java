/*
 * Response that carries a one-byte key index, a two-character answer code and up to 1024 bytes of
 * encrypted output. The framework fills these from the annotated fields, and DataEncryptCommand
 * names this class as its response.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

/**
 * 密文PIN返回结果
 */
@InstructionResponse
public class EncryptedPinResult extends AbstractResponse {
	@InstructionField(name="主密钥索引", index=0, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int keyIndex;

    /**
     * Read as a fixed two-character string.
     */
    @InstructionField(name="应答码", index=1, maxLength=2, minLength=2, serializer=StringSerializer.class)
    private String answerCode;

    @InstructionField(name="加密后的密码", index=2, maxLength=1024, serializer=ByteArraySerializer.class)
    private byte[] encryptedPin;

	public int getKeyIndex() {
		return keyIndex;
	}

	public String getAnswerCode() {
		return answerCode;
	}

	/**
	 * Returns the field's own array, so a caller that changes it changes this response.
	 */
	public byte[] getEncryptedPin() {
		return encryptedPin;
	}
}
