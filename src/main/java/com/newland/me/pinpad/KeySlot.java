/*
 * Builds the command with code 0x1A 0x20, made of a one-byte key type and a key index, and expects
 * an EmptyDataRecord reply. Static factories pick the key type: the fixed values 4 or 5, type 0
 * with an index, or a type derived from a CryptoPurpose. Constructors taking only a type leave the
 * index at 0.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import crypto2.CryptoPurpose;
import serializer.FixedLengthIntegerSerializer;

@InstructionCommand(
        code = {0x1A, 0x20},
        response = EmptyDataRecord.class
)
public class KeySlot extends BaseListener {
    // Type 0 is the value ofIndex pairs with a caller-given index.
    private static final int TYPE_NONE = 0;
    /***
     * 数据加密密钥
     */
    private static final int TYPE_ONE = 1;
    /***
     * PIN输入密钥
     */
    private static final int TYPE_TWO = 2;
    /***
     * MAC密钥
     */
    private static final int TYPE_THREE = 3;
    private static final int TYPE_FOUR = 4;
    private static final int TYPE_FIVE = 5;

    // Holds one of the TYPE_ constants, -1 when ofUsageAndIndex meets an unsupported usage, or any
    // int passed to a public constructor.
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, maxLength = 1, minLength = 1, index = 0, name = "密钥类型")
    private int keyType;

    /**
     * 密钥索引
     **/
    @InstructionField(serializer = FixedLengthIntegerSerializer.class, maxLength = 1, index = 1, name = "密钥索引")
    private int keyIndex;

    /**
     * 只指定密钥类型
     *
     * @param keyType 密钥类型
     */
    public KeySlot(int keyType) {
        this.keyType = keyType;
    }

    /**
     * @param keyType  密钥类型
     * @param keyIndex 密钥索引
     */
    public KeySlot(int keyType, int keyIndex) {
        this.keyType = keyType;
        this.keyIndex = keyIndex;
    }

    /**
     * keyType = {@link #TYPE_FOUR}
     *
     * @return 请求
     */
    public static KeySlot ofTypeFour() {
        return new KeySlot(TYPE_FOUR);
    }

    /**
     * keyType = {@link #TYPE_NONE}，指定密钥索引
     *
     * @param index 密钥索引
     * @return 请求
     */
    public static KeySlot ofIndex(int index) {
        return new KeySlot(TYPE_NONE, index);
    }

    /**
     * 按密钥用途和密钥索引
     *
     * @param usage 密钥用途
     * @param index 密钥索引
     * @return 请求，不支持的用途时密钥类型为-1
     */
    public static KeySlot ofUsageAndIndex(CryptoPurpose usage, int index) {
        // Maps the three supported usages to types 1 to 3; for example MAC with index 3 gives
        // keyType 3 and keyIndex 3, while any other usage gives keyType -1. A null usage makes the
        // switch throw NullPointerException.
        int keyType;
        switch (usage) {
            case DATAENCRYPT:
                keyType = TYPE_ONE;
                break;
            case PININPUT:
                keyType = TYPE_TWO;
                break;
            case MAC:
                keyType = TYPE_THREE;
                break;
            default:
                keyType = -1;
        }
        return new KeySlot(keyType, index);
    }

    /**
     * keyType = {@link #TYPE_FIVE}
     *
     * @return 请求
     */
    public static KeySlot ofTypeFive() {
        return new KeySlot(TYPE_FIVE);
    }
}
