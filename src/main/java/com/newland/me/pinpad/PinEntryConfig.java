/*
 * Builds the PIN-entry command sent with code 26, 1 from key data, account information, prompt
 * text and optional keypad and peripheral settings. These become annotated fields serialized by
 * their index values, and the device replies with PinEntryResult and, during entry,
 * FunctionKeyResult messages. The key field is declared after the methods but carries index 4,
 * between the account field and the maximum PIN length. The shorter constructor leaves the sound,
 * peripheral and length-control fields at their defaults, while the longer one can override them.
 */
package com.newland.me.pinpad;

import app.util.EmvUtils;
import com.newland.mtypex.dispatch.AbstractCloseableChannel;
import com.newland.mtypex.protocol.Alignment;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.InstructionField;
import crypto2.BeepSetting;
import crypto2.BuzzerSetting;
import crypto2.CardReaderType;
import crypto2.EnterKeyMode;
import crypto2.KeyDerivationScheme;
import crypto2.KeyFeedbackPolicy;
import crypto2.KeyIndexData;
import crypto2.KeySoundSetting;
import crypto2.KeyToneCondition;
import crypto2.KeyTonePolicy;
import crypto2.KeypadSettings;
import crypto2.PinBlockFormat;
import device2.DeviceRuntimeException;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import app.protocol2.KeyTypeSpec;
import serializer.PinBlockFormatSerializer;
import serializer.StringSerializer;
import request.DefaultDeviceRequest;

@InstructionCommand(code = {26, 1}, response = PinEntryResult.class, intermediateResponse = FunctionKeyResult.class)
public class PinEntryConfig extends AbstractCloseableChannel {
    private static final int SWIPER_FLAG = 1;
    private static final int ICCARD_FLAG = 2;
    private static final int CHECK_TRACK_FLAG = 128;
    private static final int DISABLE_FLAG = 0;
    // Taken from KeyIndexData in both branches of each constructor, whether or not a payload is
    // present.
    @InstructionField(name = "密钥索引", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyIndex;
    @InstructionField(name = "密钥类型", index = 1, maxLength = 1, minLength = 1, serializer = KeyTypeSpec.class)
    private KeyDerivationScheme keyType;
    @InstructionField(name = "主账号指示位", index = 2, maxLength = 1, minLength = 1, serializer = PinBlockFormatSerializer.class)
    private PinBlockFormat accountIndicator;
    // Fixed at 20 bytes and right-aligned; the constructors fill it from the account string in one
    // of two ways depending on accountIndicator.
    @InstructionField(name = "主账号/主账号哈希值", index = 3, maxLength = 20, minLength = 20, padding = 70, align = Alignment.RIGHT, serializer = ByteArraySerializer.class)
    private byte[] accountHash;
    @InstructionField(name = "输入密码的最大长度", index = 5, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int maxPasswordLength;
    // Fixed at 10 bytes and right-aligned, stored exactly as the caller passed it.
    @InstructionField(name = "加密附加输入", index = 6, maxLength = 10, minLength = 10, align = Alignment.RIGHT, serializer = ByteArraySerializer.class)
    private byte[] encryptionExtraInput;
    @InstructionField(name = "是否启用回车键", index = 7, maxLength = 1, minLength = 1, serializer = EnterKeyEnableTypeCodec.class)
    private EnterKeyMode enterKeyEnabled;
    @InstructionField(name = "按键超时", index = 8, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int keyTimeout;
    @InstructionField(name = "显示数据", index = 9, maxLength = 64, serializer = StringSerializer.class)
    private String displayData;
    // The six key-sound fields start as TURNON_KEYSOUND and keep that value unless the longer
    // constructor receives a non-null KeypadSettings.
    @InstructionField(name = "数字键声音", index = 10, maxLength = 1, minLength = 1, serializer = DigitKeySoundTypeCodec.class)
    private KeySoundSetting digitKeySound = KeySoundSetting.TURNON_KEYSOUND;
    @InstructionField(name = "*键声音", index = 11, maxLength = 1, minLength = 1, serializer = StarKeySoundTypeCodec.class)
    private BeepSetting starKeySound = BeepSetting.TURNON_KEYSOUND;
    @InstructionField(name = "#键声音", index = 12, maxLength = 1, minLength = 1, serializer = HashKeySoundTypeCodec.class)
    private BuzzerSetting hashKeySound = BuzzerSetting.TURNON_KEYSOUND;
    @InstructionField(name = "取消键声音", index = 13, maxLength = 1, minLength = 1, serializer = CancelKeySoundCodec.class)
    private KeyTonePolicy cancelKeySound = KeyTonePolicy.TURNON_KEYSOUND;
    @InstructionField(name = "退格键声音", index = 14, maxLength = 1, minLength = 1, serializer = BackspaceKeySoundCodecAlt.class)
    private KeyToneCondition backspaceKeySound = KeyToneCondition.TURNON_KEYSOUND;
    @InstructionField(name = "确认键声音", index = 15, maxLength = 1, minLength = 1, serializer = ConfirmKeySoundTypeCodec.class)
    private KeyFeedbackPolicy enterKeySound = KeyFeedbackPolicy.TURNON_KEYSOUND;
    // Bit mask built by toReadModelFlags; it stays 0 unless the longer constructor gets a non-null
    // reader array.
    @InstructionField(name = "外设监听功能", index = 16, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int externalMonitorFunction = 0;
    // Up to 20 bytes; the shorter constructor leaves it null.
    @InstructionField(name = "密码长度控制", index = 17, maxLength = 20, serializer = ByteArraySerializer.class)
    private byte[] passwordLengthControl;

    // Accepts only USE_ACCOUNT and USE_ACCT_HASH for accountIndicator. Any other value, null
    // included, throws DeviceRuntimeException with code -100 after keyIndex, key and keyType are
    // already set. A null keyData fails at the first line with NullPointerException.
    public PinEntryConfig(KeyIndexData keyData, KeyDerivationScheme keyType, PinBlockFormat accountIndicator, String accountOrAccountHashOrCardNum, int maxPasswordLength, byte[] encryptionExtraInput, EnterKeyMode enterKeyEnabled, String displayData, int keyTimeout) {
        // Without a payload, key becomes an empty array, so the field is never null after
        // construction.
        if (keyData.isPayloadPresent()) {
            this.keyIndex = keyData.getIndex();
            this.key = keyData.getPayload();
        } else {
            this.keyIndex = keyData.getIndex();
            this.key = new byte[0];
        }
        this.keyType = keyType;
        this.accountIndicator = accountIndicator;
        if (accountIndicator == PinBlockFormat.USE_ACCOUNT) {
            // Takes the account string as raw characters in the platform default charset; a null
            // string throws NullPointerException.
            this.accountHash = accountOrAccountHashOrCardNum.getBytes();
        } else if (accountIndicator == PinBlockFormat.USE_ACCT_HASH) {
            // A hash arrives as text and is converted by EmvUtils.hexStringToBytes before it is
            // stored.
            this.accountHash = EmvUtils.hexStringToBytes(accountOrAccountHashOrCardNum);
        } else {
            throw new DeviceRuntimeException(-100, "not support account input type!");
        }
        this.maxPasswordLength = maxPasswordLength;
        this.encryptionExtraInput = encryptionExtraInput;
        this.enterKeyEnabled = enterKeyEnabled;
        this.keyTimeout = keyTimeout;
        this.displayData = displayData;
    }

    // Adds two accepted account modes, UNUSE_ACCOUNT and THREE_DIMENSIONS, which store the
    // string's default-charset bytes just like USE_ACCOUNT. A null keypadSettings or
    // externalMonitorFunction leaves the matching fields at their defaults.
    public PinEntryConfig(KeyIndexData keyData, KeyDerivationScheme keyType, PinBlockFormat accountIndicator, String accountOrAccountHashOrCardNum, int maxPasswordLength, byte[] encryptionExtraInput, EnterKeyMode enterKeyEnabled, String displayData, int keyTimeout, KeypadSettings keypadSettings, CardReaderType[] externalMonitorFunction, byte[] passwordLengthControl) {
        if (keyData.isPayloadPresent()) {
            this.keyIndex = keyData.getIndex();
            this.key = keyData.getPayload();
        } else {
            this.keyIndex = keyData.getIndex();
            this.key = new byte[0];
        }
        this.keyType = keyType;
        this.accountIndicator = accountIndicator;
        if (accountIndicator == PinBlockFormat.USE_ACCOUNT) {
            this.accountHash = accountOrAccountHashOrCardNum.getBytes();
        } else if (accountIndicator == PinBlockFormat.USE_ACCT_HASH) {
            this.accountHash = EmvUtils.hexStringToBytes(accountOrAccountHashOrCardNum);
        } else if (accountIndicator == PinBlockFormat.UNUSE_ACCOUNT) {
            this.accountHash = accountOrAccountHashOrCardNum.getBytes();
        } else if (accountIndicator == PinBlockFormat.THREE_DIMENSIONS) {
            this.accountHash = accountOrAccountHashOrCardNum.getBytes();
        } else {
            throw new DeviceRuntimeException(-100, "not support account input type!");
        }
        this.maxPasswordLength = maxPasswordLength;
        this.encryptionExtraInput = encryptionExtraInput;
        this.enterKeyEnabled = enterKeyEnabled;
        this.keyTimeout = keyTimeout;
        this.displayData = displayData;
        // Copies all six sound settings together; this constructor offers no way to override only
        // some of them.
        if (keypadSettings != null) {
            this.digitKeySound = keypadSettings.getKeySound();
            this.starKeySound = keypadSettings.getBeep();
            this.hashKeySound = keypadSettings.getBuzzer();
            this.cancelKeySound = keypadSettings.getKeyTone();
            this.backspaceKeySound = keypadSettings.getKeyToneCondition();
            this.enterKeySound = keypadSettings.getKeyFeedback();
        }
        if (externalMonitorFunction != null) {
            // For example, {SWIPER, ICCARD} becomes 1 | 2 = 3.
            this.externalMonitorFunction = toReadModelFlags(externalMonitorFunction);
        }
        this.passwordLengthControl = passwordLengthControl;
    }

    // Combines the given card reader types into the one-byte peripheral monitoring bit mask.
    private int toReadModelFlags(CardReaderType[] externalMonitorFunction) {
        // Starts with no bits set, so an empty array gives 0, the same result as a lone DISABLE.
        int flags = 0;
        for (CardReaderType externalMonitorFlag : externalMonitorFunction) {
            // A null element makes this switch throw NullPointerException; a duplicate only sets
            // the same bit again.
            switch (externalMonitorFlag) {
                case SWIPER:
                    flags |= 1;
                    break;
                case ICCARD:
                    flags |= 2;
                    break;
                case CHECK_TRACK:
                    flags |= 128;
                    break;
                // DISABLE contributes no bit; when it is listed together with other types, their
                // bits still apply.
                case DISABLE:
                    flags |= 0;
                    break;
                // Any CardReaderType constant not listed above ends construction with
                // IllegalArgumentException.
                default:
                    throw new IllegalArgumentException("not support read model!");
            }
        }
        // Keeps the result within one byte to match the one-byte field; {SWIPER, CHECK_TRACK}
        // gives 1 | 128 = 129.
        return flags & 255;
    }

    // Set only by the constructors, either to the key payload when one is present or to an empty
    // array, and limited to 24 bytes.
    @InstructionField(name = "密钥", index = 4, maxLength = 24, serializer = ByteArraySerializer.class)
    private byte[] key;

    // Returns a new request object on each call.
    @Override
    public DeviceRequest getChannel() {
        return new DefaultDeviceRequest();
    }
}
