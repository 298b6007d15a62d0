/*
 * Builds the PIN entry instruction (code 26, 1), declaring FunctionKeyResult as its intermediate
 * response and PinBlockResult as its final one. The constructor resolves the key from KeyIndexData
 * and converts the account string to bytes according to the PinBlockFormat. It also stores the PIN
 * length limit, extra input, enter-key switch, timeout and display text. getChannel overrides
 * AbstractCloseableChannel and supplies a new DefaultDeviceRequest on each call.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.Alignment;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.AbstractCloseableChannel;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.PinBlockFormat;
import device2.DeviceRuntimeException;
import request.DefaultDeviceRequest;
import serializer.BooleanSerializer;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import app.protocol2.KeyTypeSpec;
import serializer.PinBlockFormatSerializer;
import serializer.StringSerializer;
import app.util.EmvUtils;

/**
 * 密码输入指令
 */
@InstructionCommand(code={26, 1}, response=PinBlockResult.class, intermediateResponse=FunctionKeyResult.class)
public class PinEntryCommand extends AbstractCloseableChannel {
    @InstructionField(name="密钥索引", index=0, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int keyIndex;
    @InstructionField(name="密钥", index=4, maxLength=24, serializer=ByteArraySerializer.class)
    private byte[] keyData;
    @InstructionField(name="密钥类型", index=1, maxLength=1, minLength=1, serializer=KeyTypeSpec.class)
    private KeyDerivationScheme keyType;

    @InstructionField(name="主账号指示位", index=2, maxLength=1, minLength=1, serializer = PinBlockFormatSerializer.class)
    private PinBlockFormat accountMode;
    // Right-aligned in a field of exactly 20 bytes, with 70 as the padding value.
    @InstructionField(name="主账号/主账号哈希值", index=3, maxLength=20, minLength=20, padding=70, align= Alignment.RIGHT, serializer=ByteArraySerializer.class)
    private byte[] accountData;

    @InstructionField(name = "输入密码的最大长度", index = 5, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int maxPinLength;
    // Right-aligned in a field of exactly ten bytes.
    @InstructionField(name = "加密附加输入", index = 6, maxLength = 10, minLength= 10, align= Alignment.RIGHT, serializer = ByteArraySerializer.class)
    private byte[] encryptExtra;

    @InstructionField(name = "是否启用回车键", index = 7, maxLength = 1, minLength = 1, serializer = BooleanSerializer.class)
    private boolean enterEnabled;

    @InstructionField(name = "按键超时", index = 8, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyTimeout;

    // Holds at most 64 characters.
    @InstructionField(name = "显示数据", index = 9, maxLength = 64, serializer = StringSerializer.class)
    private String displayText;

    public PinEntryCommand(KeyIndexData keyIndexData,
                           KeyDerivationScheme keyType,
                           PinBlockFormat accountMode,
                           String accountData,
                           int maxPinLength,
                           byte[] encryptExtra,
                           boolean enterEnabled,
                           String displayText,
                           int keyTimeout) {
        // As in MacCommand, a missing payload becomes a zero-length key, while the index is copied
        // in both branches.
        if (keyIndexData.isPayloadPresent()) {
            this.keyIndex = keyIndexData.getIndex();
            this.keyData = keyIndexData.getPayload();
        } else {
            this.keyIndex = keyIndexData.getIndex();
            this.keyData = new byte[0];
        }
        this.keyType = keyType;
        this.accountMode = accountMode;
        // USE_ACCOUNT, UNUSE_ACCOUNT and THREE_DIMENSIONS take the string's bytes in the platform
        // default charset. USE_ACCT_HASH converts it with EmvUtils.hexStringToBytes instead. Any
        // other format, including null, throws DeviceRuntimeException -100. For the getBytes
        // branches, a null accountData throws a NullPointerException.
        if (accountMode == PinBlockFormat.USE_ACCOUNT) {
            this.accountData = accountData.getBytes();
        } else if (accountMode == PinBlockFormat.USE_ACCT_HASH) {
            this.accountData = EmvUtils.hexStringToBytes(accountData);
        } else if (accountMode == PinBlockFormat.UNUSE_ACCOUNT) {
            this.accountData = accountData.getBytes();
        } else if (accountMode == PinBlockFormat.THREE_DIMENSIONS) {
            this.accountData = accountData.getBytes();
        } else {
            throw new DeviceRuntimeException(-100, "not support account input type!");
        }
        this.maxPinLength = maxPinLength;
        this.encryptExtra = encryptExtra;
        this.enterEnabled = enterEnabled;
        this.keyTimeout = keyTimeout;
        this.displayText = displayText;
    }

    // Creates a fresh request object on every call instead of reusing one.
    @Override
    public DeviceRequest getChannel() {
        return new DefaultDeviceRequest();
    }
}
