/*
 * Request for command code 0x1a 0x19, answered by PinResponseData. It uses the same key and
 * account handling as the 0x1a 0x16 request, but has no PIN length or extra input. The constructor
 * resolves a KeyIndexData into an index and optional key bytes, encodes the account by its
 * PinBlockFormat and stores the PIN input. getChannel gives a new DefaultDeviceRequest.
 */
package com.newland.me.crypto;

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
import serializer.PinBlockFormatSerializer;
import request.DefaultDeviceRequest;

/**
 * 使用安全键盘加密pinblock
 *
 */
@InstructionCommand(code = {0x1a, 0x19}, response = PinResponseData.class)
public class PinInputParams extends AbstractCloseableChannel {

    @InstructionField(name = "密钥索引",index=0,  maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;

    // Declared second but given index 4, between the account field (3) and the PIN input (5). It
    // is left as an empty array when the KeyIndexData has no payload.
    @InstructionField(name = "密钥", index = 4, maxLength = 24, serializer = ByteArraySerializer.class)
    private byte[] keyData;

    @InstructionField(name = "密钥类型", index = 1, maxLength = 1, minLength = 1, serializer = KeyTypeSpec.class)
    private KeyDerivationScheme keyType;

    @InstructionField(name = "主账号指示位", index = 2, maxLength = 1, minLength = 1, serializer = PinBlockFormatSerializer.class)
    private PinBlockFormat accountIndicator;

    //20byte 主账号或主账号哈希值
    @InstructionField(name = "主账号/主账号哈希值", index = 3, maxLength = 20, serializer = ByteArraySerializer.class)
    private byte[] accountHash;

    //14byte 输入密码
    @InstructionField(name = "输入密码", index = 5, maxLength = 14, serializer = ByteArraySerializer.class)
    private byte[] pinInput;

    public PinInputParams(KeyIndexData keyIndexData, KeyDerivationScheme keyType, PinBlockFormat accountIndicator, String account, byte[] pinInput) {
        if (keyIndexData.isPayloadPresent()) {
            this.keyIndex = keyIndexData.getIndex();
            keyData = keyIndexData.getPayload();
        } else {
            this.keyIndex = keyIndexData.getIndex();
            this.keyData = new byte[]{};
        }
        this.keyType = keyType;
        this.accountIndicator = accountIndicator;
        // Only USE_ACCT_HASH decodes the account as hex, for example "1A2B" into two bytes; every
        // other accepted format sends the raw string bytes. Unlike the 0x1a 0x16 request, the
        // account field here declares a 20-byte maximum with no minimum or padding, so its length
        // follows the input.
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
            // A null or unlisted format throws DeviceRuntimeException with code -100 before the
            // PIN input is stored.
            throw new DeviceRuntimeException(-100, "not support account input type!");
        }

        this.pinInput = pinInput;
    }

    @Override
    public DeviceRequest getChannel() {
        return new DefaultDeviceRequest();
    }
}
