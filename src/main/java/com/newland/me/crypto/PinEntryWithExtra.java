/*
 * Request for command code 0x1a 0x16 that carries the parameters for PIN block encryption,
 * answered by PinBlockResponse. The constructor splits a KeyIndexData into an index and optional
 * key bytes, and converts the account string according to the PinBlockFormat. It then stores the
 * PIN length limit, a 10-byte extra input and the PIN input. getChannel supplies a new
 * DefaultDeviceRequest.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.Alignment;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.dispatch.AbstractCloseableChannel;
import app.util.EmvUtils;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.PinBlockFormat;
import device2.DeviceRuntimeException;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import app.protocol2.KeyTypeSpec;
import request.DefaultDeviceRequest;

/**
 * 使用安全键盘加密pinblock
 *
 */
@InstructionCommand(code = {0x1a, 0x16}, response = PinBlockResponse.class)
public class PinEntryWithExtra extends AbstractCloseableChannel {

    @InstructionField(name = "密钥索引",index=0,  maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    // Declared second but given index 4, which places it between the account field (index 3) and
    // the maximum PIN length (index 5).
    @InstructionField(name = "密钥", index = 4, maxLength = 24, serializer = ByteArraySerializer.class)
    private byte[] keyData;

    @InstructionField(name = "密钥类型", index = 1, maxLength = 1, minLength = 1, serializer = KeyTypeSpec.class)
    private KeyDerivationScheme keyType;

    // Encoded with PinBlockFormatSerializer, as in PinInputParams.
    @InstructionField(name = "主账号指示位", index = 2, maxLength = 1, minLength = 1, serializer = serializer.PinBlockFormatSerializer.class)
    private PinBlockFormat accountIndicator;

    //20byte 主账号或主账号哈希值
    @InstructionField(name = "主账号/主账号哈希值", index = 3, maxLength = 20,minLength = 20,padding = 0x46,align = Alignment.RIGHT, serializer = ByteArraySerializer.class)
    private byte[] accountHash;

    @InstructionField(name = "输入密码的最大长度", index = 5, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int maxPinLength;

    //10byte 加密附加输入
    @InstructionField(name = "加密附加输入", index = 6, maxLength = 10,minLength = 10,align = Alignment.RIGHT, serializer = ByteArraySerializer.class)
    private byte[] extraInput;

    //14byte 输入密码
    @InstructionField(name = "输入密码", index = 7, maxLength = 14, serializer = ByteArraySerializer.class)
    private byte[] pinInput;

    public PinEntryWithExtra(KeyIndexData keyIndexData, KeyDerivationScheme keyType, PinBlockFormat accountIndicator, String account, byte[] reserved, int maxPinLength, byte[] extraInput, byte[] pinInput) {
        // Both branches take the index. Key bytes are sent only when a payload is present;
        // otherwise an empty array leaves the key field with no bytes.
        if (keyIndexData.isPayloadPresent()) {
            this.keyIndex = keyIndexData.getIndex();
            keyData = keyIndexData.getPayload();
        } else {
            this.keyIndex = keyIndexData.getIndex();
            this.keyData = new byte[]{};
        }
        this.keyType = keyType;
        this.accountIndicator = accountIndicator;
        // Only USE_ACCT_HASH parses the account as hex, so a 40-character hex string becomes 20
        // bytes and fills the fixed 20-byte field. The other four formats send the string's bytes
        // in the platform default charset, and shorter values rely on the field's padding 0x46
        // with right alignment. A null account throws NullPointerException.
        if (accountIndicator == PinBlockFormat.USE_ACCOUNT) {
            this.accountHash = account.getBytes();
        } else if (accountIndicator == PinBlockFormat.USE_ACCT_HASH) {
            this.accountHash = EmvUtils.hexToBytes(account);
        } else if (accountIndicator == PinBlockFormat.UNUSE_ACCOUNT) {
            this.accountHash = account.getBytes();
        } else if (accountIndicator == PinBlockFormat.THREE_DIMENSIONS) {
            this.accountHash = account.getBytes();
        } else if (accountIndicator == PinBlockFormat.PINBLOCK) {
            this.accountHash = account.getBytes();
        } else {
            // Any other format, including a null accountIndicator, ends here with error code -100.
            throw new DeviceRuntimeException(-100, "not support account input type!");
        }

        this.maxPinLength = maxPinLength;
        this.extraInput = extraInput;
        this.pinInput = pinInput;
    }

    // Each call builds a fresh DefaultDeviceRequest; nothing is cached.
    @Override
    public DeviceRequest getChannel() {
        return new DefaultDeviceRequest();
    }
}
