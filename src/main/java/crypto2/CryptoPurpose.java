package crypto2;

/**
 * 密钥用途标识 .
 */

public enum CryptoPurpose {
    /**
     * 数据加密
     */
    DATAENCRYPT,
    /**
     * PIN输入
     */
    PININPUT,
    /**
     * 计算MAC
     */
    MAC;

}
