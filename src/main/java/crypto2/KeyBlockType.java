package crypto2;

/**
 * 导出的密钥类型 .
 */
public enum KeyBlockType {
    /**
     * TR31格式密钥包
     */
    TR31_BLOCK,
    /**
     * 加密的终端主密钥
     */
    ENCRYPT_TMK,
    /**
     * 私钥
     */
    PRIVATE_KEY,
    /**
     * 主密钥
     */
    MAIN_KEY,
    /**
     * 传输密钥
     */
    TRANSPORT_KEY,
    /**
     * IC卡密钥
     */
    ICCARD;
}
