/*
 * Builds the PIN entry command with code 0x1A 0x01, whose final reply type is
 * EncryptedPinBlockResult and whose intermediate reply type is FunctionKeyResult2. Both
 * constructors copy the key index and optional key bytes, turn the account into bytes according to
 * the PinBlockFormat, and fill timeout, PIN length, extra input and display text. The longer
 * constructor also accepts two more account formats and can override the six key-sound defaults,
 * the card-reader listening flags and the PIN length control bytes. getChannel supplies the
 * DefaultDeviceRequest used for sending.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.dispatch.AbstractCloseableChannel;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.Alignment;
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
import request.DefaultDeviceRequest;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import app.protocol2.KeyTypeSpec;
import serializer.PinBlockFormatSerializer;
import serializer.StringSerializer;
import app.util.EmvUtils;

/**
 * 该指令用于启动密码键盘的密码输入.
 * 该指令应答为密钥加密的PIN BLOCK 和PIN长度
 */
@InstructionCommand(
        code = {0x1A, 0x01},
        response = EncryptedPinBlockResult.class,
        intermediateResponse = FunctionKeyResult2.class
)
public class KeyboardSettings extends AbstractCloseableChannel {
    /**
     * 磁条卡
     */
    private static final int MODE_SWIPER = 0x01;
    /**
     * IC卡
     */
    private static final int MODE_ICCARD = 0x02;
    // Bit flags for the listening field; encodeReadModes ORs them together, and MODE_DISABLE is
    // the value that sets no bit.
    private static final int MODE_CHECK_TRACK = 0x80;
    /**
     * 禁用
     */
    private static final int MODE_DISABLE = 0x00;

    /**
     * 索引
     */
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, maxLength = 1, minLength = 1, index = 0, name = "密钥索引")
    private int keyIndex;
    /**
     * 密钥
     */
    @InstructionField(serializer = ByteArraySerializer.class, maxLength = 24, index = 4, name = "密钥")
    private byte[] keyData;
    /**
     * 密钥类型 1字节
     */
    @InstructionField(serializer = KeyTypeSpec.class, maxLength = 1, minLength = 1, index = 1, name = "密钥类型")
    private KeyDerivationScheme keyType;
    /**
     * 输入类型 1字节
     */
    @InstructionField(serializer = PinBlockFormatSerializer.class, maxLength = 1, minLength = 1, index = 2, name = "主账号指示位")
    private PinBlockFormat accountInputType;
    /**
     * 主账号/主账号哈希 20个字节
     */
    @InstructionField(serializer = ByteArraySerializer.class,
            maxLength = 20,
            minLength = 20,
            index = 3,
            align = Alignment.RIGHT,
            padding = 70,
            name = "主账号/主账号哈希值")
    private byte[] accountBytes;

    /**
     * 输入密码最大长度
     */
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, maxLength = 1, minLength = 1, index = 5, name = "输入密码的最大长度")
    private int maxPinLength;
    /**
     * 加密附加输入 10字节 右对齐
     */
    @InstructionField(serializer = ByteArraySerializer.class,
            maxLength = 10,
            minLength = 10,
            index = 6,
            align = Alignment.RIGHT,
            name = "加密附加输入")
    private byte[] encryptExtraInput;
    /**
     * 回车使能 1字节
     */
    @InstructionField(serializer = EnterKeyEnableCodec.class, maxLength = 1, minLength = 1, index = 7, name = "是否启用回车键")
    private EnterKeyMode enterKeyEnabled;
    /**
     * 按键超时 1字节
     */
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, maxLength = 1, minLength = 1, index = 8, name = "按键超时")
    private int keyTimeout;
    /**
     * 显示数据 最大长度64
     */
    @InstructionField(serializer = StringSerializer.class, maxLength = 64, index = 9, name = "显示数据")
    private String displayData;

    // The six key-sound fields each default to TURNON_KEYSOUND and are replaced only when the
    // longer constructor receives a non-null KeypadSettings; each uses its own one-byte codec.
    @InstructionField(serializer = DigitKeySoundCodec.class, maxLength = 1, minLength = 1, index = 10, name = "数字键声音")
    private KeySoundSetting digitKeySound = KeySoundSetting.TURNON_KEYSOUND;
    @InstructionField(serializer = StarKeySoundCodec.class, maxLength = 1, minLength = 1, index = 11, name = "*键声音")
    private BeepSetting starKeySound = BeepSetting.TURNON_KEYSOUND;
    @InstructionField(serializer = HashKeySoundCodec.class, maxLength = 1, minLength = 1, index = 12, name = "#键声音")
    private BuzzerSetting hashKeySound = BuzzerSetting.TURNON_KEYSOUND;
    @InstructionField(serializer = CancelKeySoundCodec.class, maxLength = 1, minLength = 1, index = 13, name = "取消键声音")
    private KeyTonePolicy cancelKeySound = KeyTonePolicy.TURNON_KEYSOUND;
    @InstructionField(serializer = BackspaceKeySoundCodecAlt.class, maxLength = 1, minLength = 1, index = 14, name = "退格键声音")
    private KeyToneCondition backspaceKeySound = KeyToneCondition.TURNON_KEYSOUND;
    @InstructionField(serializer = ConfirmKeySoundCodec.class, maxLength = 1, minLength = 1, index = 15, name = "确认键声音")
    private KeyFeedbackPolicy confirmKeySound = KeyFeedbackPolicy.TURNON_KEYSOUND;
    // Defaults to MODE_DISABLE, 0, and is replaced only when a card-reader array is passed to the
    // longer constructor.
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, maxLength = 1, minLength = 1, index = 16, name = "外设监听功能")
    private int readModeFlags = MODE_DISABLE;
    // Stays null with the shorter constructor; the longer one stores whatever it receives, up to
    // the 20-byte cap of the annotation.
    @InstructionField(serializer = ByteArraySerializer.class, maxLength = 20, index = 17, name = "密码长度控制")
    private byte[] pinLengthControl;

    /**
     * @param keyInfo          密钥编号
     * @param keyType          密钥类型
     * @param accountInputType 主账号类型
     * @param account          主账号信息
     * @param maxPinLength     最大输入密码的长度
     * @param encryptAppdInput 加密附加输入数据
     * @param enterKeyEnable   是否启用回车
     * @param displayData      显示数据 最大64字节
     * @param KeyTimeout       按键超时
     */
    public KeyboardSettings(KeyIndexData keyInfo, KeyDerivationScheme keyType, PinBlockFormat accountInputType, String account, int maxPinLength, byte[] encryptAppdInput, EnterKeyMode enterKeyEnable, String displayData, int KeyTimeout) {

        // Both branches take the index; without a payload the key field is sent as an empty array
        // rather than null.
        if (keyInfo.isPayloadPresent()) {
            this.keyIndex = keyInfo.getIndex();
            this.keyData = keyInfo.getPayload();
        } else {
            this.keyIndex = keyInfo.getIndex();
            this.keyData = new byte[0];
        }
        this.keyType = keyType;
        this.accountInputType = accountInputType;
        // This constructor accepts only the raw account or its hash; USE_ACCOUNT uses
        // String.getBytes with the platform default charset, and a null account throws
        // NullPointerException on that path.
        if (accountInputType == PinBlockFormat.USE_ACCOUNT) {
            this.accountBytes = account.getBytes();
            // 主账号哈希值
        } else if (accountInputType == PinBlockFormat.USE_ACCT_HASH) {
            this.accountBytes = EmvUtils.hashAccount(account);
        } else {
            // Any other format, including UNUSE_ACCOUNT or THREE_DIMENSIONS, fails here with code
            // -100; a null format also lands here because the checks use ==.
            throw new DeviceRuntimeException(-100, "not support account input type!");
        }
        // Maximum PIN length, timeout and display text are stored unchecked; the annotations cap
        // the two ints at one byte each and the display text at 64.
        this.maxPinLength = maxPinLength;
        this.encryptExtraInput = encryptAppdInput;
        this.enterKeyEnabled = enterKeyEnable;
        this.keyTimeout = KeyTimeout;
        this.displayData = displayData;

    }

    // Same account handling as the shorter constructor, plus UNUSE_ACCOUNT and THREE_DIMENSIONS,
    // which both send the raw account bytes; the last three arguments may be null to keep the
    // defaults.
    public KeyboardSettings(KeyIndexData keyInfo, KeyDerivationScheme keyType, PinBlockFormat accountInputType, String account, int maxPinLength, byte[] encryptAppdInput, EnterKeyMode enterKeyEnable, String displayData, int KeyTimeout, KeypadSettings keypadSetting, CardReaderType[] cardReaderType, byte[] pinLengthControl) {

        if (keyInfo.isPayloadPresent()) {
            this.keyIndex = keyInfo.getIndex();
            this.keyData = keyInfo.getPayload();
        } else {
            this.keyIndex = keyInfo.getIndex();
            this.keyData = new byte[0];
        }
        this.keyType = keyType;
        this.accountInputType = accountInputType;
        if (accountInputType == PinBlockFormat.USE_ACCOUNT) {
            this.accountBytes = account.getBytes();
            // 主账号哈希值
        } else if (accountInputType == PinBlockFormat.USE_ACCT_HASH) {
            this.accountBytes = EmvUtils.hashAccount(account);
        } else if (accountInputType == PinBlockFormat.UNUSE_ACCOUNT){
            this.accountBytes = account.getBytes();
        } else if (accountInputType == PinBlockFormat.THREE_DIMENSIONS){
            this.accountBytes = account.getBytes();
        }else {
            throw new DeviceRuntimeException(-100, "not support account input type!");
        }
        this.maxPinLength = maxPinLength;
        this.encryptExtraInput = encryptAppdInput;
        this.enterKeyEnabled = enterKeyEnable;
        this.keyTimeout = KeyTimeout;
        this.displayData = displayData;
        // A null KeypadSettings leaves all six TURNON_KEYSOUND defaults; a non-null one replaces
        // all six at once, even with any nulls its getters return.
        if (keypadSetting != null) {
            this.digitKeySound = keypadSetting.getKeySound();
            this.starKeySound = keypadSetting.getBeep();
            this.hashKeySound = keypadSetting.getBuzzer();
            this.cancelKeySound = keypadSetting.getKeyTone();
            this.backspaceKeySound = keypadSetting.getKeyToneCondition();
            this.confirmKeySound = keypadSetting.getKeyFeedback();
        }
        // A null array keeps MODE_DISABLE; an empty array also encodes to 0.
        if (cardReaderType != null) {
            this.readModeFlags = encodeReadModes(cardReaderType);
        }
        this.pinLengthControl = pinLengthControl;

    }

    // Combines reader types into one flag byte. For example SWIPER and ICCARD give 0x01 | 0x02 =
    // 0x03, and adding CHECK_TRACK gives 0x83; DISABLE adds nothing and repeated entries change
    // nothing. A null element throws NullPointerException and any other constant throws
    // IllegalArgumentException. The 0xff mask keeps the result within one byte.
    private int encodeReadModes(CardReaderType[] cardReaderType) {
        int flags = 0;
        for (CardReaderType readMode : cardReaderType) {
            switch (readMode) {
                case CHECK_TRACK:
                    flags |= MODE_CHECK_TRACK;
                    break;
                case DISABLE:
                    break;
                case ICCARD:
                    flags |= MODE_ICCARD;
                    break;
                case SWIPER:
                    flags |= MODE_SWIPER;
                    break;
                default:
                    throw new IllegalArgumentException("not support read model!");
            }
        }
        return 0x00ff & flags;
    }

    @Override
    public DeviceRequest getChannel() {
        // Each call returns a new DefaultDeviceRequest.
        return new DefaultDeviceRequest();
    }
}
