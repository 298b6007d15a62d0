/*
 * Builds the data encryption instruction (code 26, 3), whose reply is parsed as
 * EncryptedPinResult. Each constructor fills five annotated fields: key index, mode byte, input
 * data, encrypted key and IV. Each field carries its protocol index, length bounds and serializer.
 * One constructor derives the mode byte from a CryptoOperation through CryptoResultCodec. The
 * other takes the mode byte as given.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import crypto2.CryptoOperation;
import crypto2.KeyIndexData;
import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * 数据加密
 */
@InstructionCommand(code={26, 3}, response=EncryptedPinResult.class)
public class DataEncryptCommand extends BaseListener {
    // Only the CryptoOperation constructor uses this codec, to turn an operation into the mode
    // byte.
    private CryptoResultCodec codec = new CryptoResultCodec();
	// The mode is the first byte of the codec's encoding. If encode throws, the stack trace is
	// printed, mode keeps its default of 0, and the command is still built. keyIndexData is
	// dereferenced without a check, so null fails with a NullPointerException.
	public DataEncryptCommand(KeyIndexData keyIndexData, CryptoOperation operation, byte[] rawData, byte[] iv) {
		try{
			this.mode = codec.encode(operation)[0];
		}catch (Exception e){
			e.printStackTrace();
		}
		this.keyIndex = keyIndexData.getIndex();
		this.data = rawData;
		this.keyData = keyIndexData.getPayload();
		this.iv = iv;
	}

    // Uses the given mode byte as is and skips the codec. The key payload is copied straight from
    // keyIndexData, with no isPayloadPresent check.
    public DataEncryptCommand(KeyIndexData keyIndexData, byte mode, byte[] rawData, byte[] iv) {
        this.mode = mode;
        this.keyIndex = keyIndexData.getIndex();
        this.data = rawData;
        this.keyData = keyIndexData.getPayload();
        this.iv = iv;
    }

    // The declaration order differs from the protocol order: keyIndex is index 0 and mode is index
    // 1.
    @InstructionField(name="加密模式", index=1, maxLength=1, minLength=1, serializer=ByteSerializer.class)
    private byte mode;
    @InstructionField(name="密钥索引", index=0, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int keyIndex;
    // Holds at most 1024 bytes of input.
    @InstructionField(name="待加密/验密数据", index=2, maxLength=1024, serializer=ByteArraySerializer.class)
    private byte[] data;
    @InstructionField(name="(加密密钥)密文", index=3, maxLength=24, serializer=ByteArraySerializer.class)
    private byte[] keyData;
    // Both minimum and maximum length are 8, so callers should pass exactly eight bytes.
    @InstructionField(name="CBC的初始值", index=4, maxLength=8, minLength=8, serializer=ByteArraySerializer.class)
    private byte[] iv;
}
