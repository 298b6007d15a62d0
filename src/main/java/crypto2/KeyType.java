package crypto2;

/**
 * 密钥类型 .
 */

public enum KeyType {
    /**
     * TR31格式密钥
     */
    TR31_TYPE,
    /**
     * 传输密钥
     */
    TRANSFERKEY_TYPE,
    /**
     * Moving this undocumented constant would shift MAINKEY_TYPE's ordinal.
     */
    SELFKEY_TYPE,
    /**
     * 主密钥
     */
    MAINKEY_TYPE;
}
