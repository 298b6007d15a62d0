package crypto2;

/**
 * 密钥加载方式 .
 */
public enum KeyLoadType {
    /**
     * 传输密钥方式
     */
    TRANSFERKEY_TYPE,
    /**
     * 主密钥方式
     */
    MAINKEY_TYPE,
    /**
     * 不使用密钥方式
     */
    NOKEY_TYPE;

}
