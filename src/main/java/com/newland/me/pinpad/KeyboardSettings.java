package com.newland.me.pinpad;

import com.newland.mtypex.dispatch.AbstractCloseableChannel;
import com.newland.mtypex.protocol.Command;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.Justification;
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
import request.DeviceRequestImpl;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.KeyDerivationSchemeSerializer;
import serializer.PinBlockFormatSerializer;
import serializer.StringSerializer;
import app.util.EmvUtils;

/**
 * 该指令用于启动密码键盘的密码输入.
 * 该指令应答为密钥加密的PIN BLOCK 和PIN长度
 */
@Command(
        value = {0x1A, 0x01},
        response = EncryptedPinBlockResult.class,
        processResponse = FunctionKeyResult2.class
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
    // High bit, kept apart from the reader bits 0x01 and 0x02 so they can be ORed together. For
    // example, SWIPER, ICCARD and CHECK_TRACK give 0x83.
    private static final int MODE_CHECK_TRACK = 0x80;
    /**
     * 禁用
     */
    private static final int MODE_DISABLE = 0x00;

    /**
     * 索引
     */
    @FieldSpec(serializer = FixedLengthIntegerSerializer.class, size = 1, fixedSize = 1, index = 0, description = "密钥索引")
    private int keyIndex;
    /**
     * 密钥
     */
    @FieldSpec(serializer = ByteArraySerializer.class, size = 24, index = 4, description = "密钥")
    private byte[] keyData;
    /**
     * 密钥类型 1字节
     */
    @FieldSpec(serializer = KeyDerivationSchemeSerializer.class, size = 1, fixedSize = 1, index = 1, description = "密钥类型")
    private KeyDerivationScheme keyType;
    /**
     * 输入类型 1字节
     */
    @FieldSpec(serializer = PinBlockFormatSerializer.class, size = 1, fixedSize = 1, index = 2, description = "主账号指示位")
    private PinBlockFormat accountInputType;
    /**
     * 主账号/主账号哈希 20个字节
     */
    @FieldSpec(serializer = ByteArraySerializer.class,
            size = 20,
            fixedSize = 20,
            index = 3,
            justification = Justification.RIGHT,
            maxsize = 70,
            description = "主账号/主账号哈希值")
    private byte[] accountBytes;

    /**
     * 输入密码最大长度
     */
    @FieldSpec(serializer = FixedLengthIntegerSerializer.class, size = 1, fixedSize = 1, index = 5, description = "输入密码的最大长度")
    private int maxPinLength;
    /**
     * 加密附加输入 10字节 右对齐
     */
    @FieldSpec(serializer = ByteArraySerializer.class,
            size = 10,
            fixedSize = 10,
            index = 6,
            justification = Justification.RIGHT,
            description = "加密附加输入")
    private byte[] encryptExtraInput;
    /**
     * 回车使能 1字节
     */
    @FieldSpec(serializer = EnterKeyEnableCodec.class, size = 1, fixedSize = 1, index = 7, description = "是否启用回车键")
    private EnterKeyMode enterKeyEnabled;
    /**
     * 按键超时 1字节
     */
    @FieldSpec(serializer = FixedLengthIntegerSerializer.class, size = 1, fixedSize = 1, index = 8, description = "按键超时")
    private int keyTimeout;
    /**
     * 显示数据 最大长度64
     */
    @FieldSpec(serializer = StringSerializer.class, size = 64, index = 9, description = "显示数据")
    private String displayData;

    // These six sound defaults are sent when the first constructor is used or keypadSetting is
    // null.
    @FieldSpec(serializer = DigitKeySoundCodec.class, size = 1, fixedSize = 1, index = 10, description = "数字键声音")
    private KeySoundSetting digitKeySound = KeySoundSetting.TURNON_KEYSOUND;
    @FieldSpec(serializer = StarKeySoundCodec.class, size = 1, fixedSize = 1, index = 11, description = "*键声音")
    private BeepSetting starKeySound = BeepSetting.TURNON_KEYSOUND;
    @FieldSpec(serializer = HashKeySoundCodec.class, size = 1, fixedSize = 1, index = 12, description = "#键声音")
    private BuzzerSetting hashKeySound = BuzzerSetting.TURNON_KEYSOUND;
    @FieldSpec(serializer = CancelKeySoundCodecAlt.class, size = 1, fixedSize = 1, index = 13, description = "取消键声音")
    private KeyTonePolicy cancelKeySound = KeyTonePolicy.TURNON_KEYSOUND;
    @FieldSpec(serializer = BackspaceKeySoundCodec.class, size = 1, fixedSize = 1, index = 14, description = "退格键声音")
    private KeyToneCondition backspaceKeySound = KeyToneCondition.TURNON_KEYSOUND;
    @FieldSpec(serializer = ConfirmKeySoundCodec.class, size = 1, fixedSize = 1, index = 15, description = "确认键声音")
    private KeyFeedbackPolicy confirmKeySound = KeyFeedbackPolicy.TURNON_KEYSOUND;
    // Stays MODE_DISABLE (0) unless the extended constructor receives a non-null cardReaderType.
    @FieldSpec(serializer = FixedLengthIntegerSerializer.class, size = 1, fixedSize = 1, index = 16, description = "外设监听功能")
    private int readModeFlags = MODE_DISABLE;
    // Set only by the extended constructor. The first constructor leaves it null.
    @FieldSpec(serializer = ByteArraySerializer.class, size = 20, index = 17, description = "密码长度控制")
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

        // A null keyInfo throws NullPointerException. Both branches send the same index. Without a
        // payload the key field is an empty array.
        if (keyInfo.isPayloadPresent()) {
            this.keyIndex = keyInfo.getIndex();
            this.keyData = keyInfo.getPayload();
        } else {
            this.keyIndex = keyInfo.getIndex();
            this.keyData = new byte[0];
        }
        this.keyType = keyType;
        this.accountInputType = accountInputType;
        // Only USE_ACCOUNT and USE_ACCT_HASH are accepted here. Any other format throws code -100
        // before the remaining fields are set.
        if (accountInputType == PinBlockFormat.USE_ACCOUNT) {
            // getBytes() uses the platform default charset. A null account throws
            // NullPointerException.
            this.accountBytes = account.getBytes();
            // 主账号哈希值
        } else if (accountInputType == PinBlockFormat.USE_ACCT_HASH) {
            this.accountBytes = EmvUtils.hashAccount(account);
        } else {
            throw new DeviceRuntimeException(-100, "not support account input type!");
        }
        this.maxPinLength = maxPinLength;
        this.encryptExtraInput = encryptAppdInput;
        this.enterKeyEnabled = enterKeyEnable;
        this.keyTimeout = KeyTimeout;
        this.displayData = displayData;

    }

    // Same as the first constructor, plus sound settings, card reader listening and PIN length
    // control. It also accepts UNUSE_ACCOUNT and THREE_DIMENSIONS, which send the raw account
    // bytes, so account must be non-null for those too.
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
        // When keypadSetting is given, all six sounds are replaced together. A null keypadSetting
        // keeps every default.
        if (keypadSetting != null) {
            this.digitKeySound = keypadSetting.getKeySound();
            this.starKeySound = keypadSetting.getBeep();
            this.hashKeySound = keypadSetting.getBuzzer();
            this.cancelKeySound = keypadSetting.getKeyTone();
            this.backspaceKeySound = keypadSetting.getKeyToneCondition();
            this.confirmKeySound = keypadSetting.getKeyFeedback();
        }
        // A null array keeps MODE_DISABLE. An empty array also encodes to 0.
        if (cardReaderType != null) {
            this.readModeFlags = encodeReadModes(cardReaderType);
        }
        this.pinLengthControl = pinLengthControl;

    }

    // ORs one bit per reader type, so duplicates are harmless and DISABLE adds nothing. For
    // example, DISABLE plus ICCARD gives 0x02. A null element throws NullPointerException, and an
    // unlisted type throws IllegalArgumentException.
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
        // Keeps the low 8 bits for the one-byte field 16. The largest value built above is 0x83,
        // which the mask leaves unchanged.
        return 0x00ff & flags;
    }

    @Override
    public DeviceRequest getChannel() {
        // Each call returns a new DeviceRequestImpl.
        return new DeviceRequestImpl();
    }
}
