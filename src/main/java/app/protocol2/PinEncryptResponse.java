/*
 * Final reply to WorkingKeyRequest (0x1a 0x11), decoded in index order: a one-byte function key, a
 * one-byte length, then an eight-byte PIN ciphertext.
 */
package app.protocol2;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

/**
 * 请求PIN加密返回结构定义
 * <p>
 * Holds the returned function key, the encrypted PIN length and the 8-byte PIN ciphertext.
 */
@InstructionResponse
public class PinEncryptResponse extends AbstractResponse {

    @InstructionField(name = "\u8fd4\u56de\u7684\u529f\u80fd\u952e", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int functionKey;

    /**
     * The device reports this as a separate field; nothing here checks it against the size of the
     * ciphertext array.
     */
    @InstructionField(name = "\u52a0\u5bc6\u540e\u7684\u5bc6\u7801\u957f\u5ea6", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int encryptedPinLength;

    /**
     * Its annotation fixes it at eight bytes.
     */
    @InstructionField(name = "", index = 2, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
    private byte[] pinCiphertext;

    public int getEncryptedPinLength() {
        return this.encryptedPinLength;
    }

    /**
     * FunctionKeyResponse carries the same one-byte field as an intermediate reply.
     */
    public int getFunctionKey() {
        return this.functionKey;
    }

    public byte[] getPinCiphertext() {
        return this.pinCiphertext;
    }
}
