package crypto2;

/**
 * 加解密的方法 .
 */

public enum CryptoOperation {
    /**
     * CBC方式加密
     */
    ENCRYPT_CBC,
    /**
     * ECB方式加密
     */
    ENCRYPT_ECB,
    /**
     * CBC方式解密
     */
    DECRYPT_CBC,
    /**
     * ECB方式解密
     */
    DECRYPT_ECB,
    /**
     * 使用分散密钥提供CBC方式的加密
     */
    ENCRYPT_DISPERSE_CBC,
    /**
     * 使用分散密钥提供ECB方式的加密
     */
    ENCRYPT_DISPERSE_ECB,
    /**
     * 使用分散密钥提供CBC方式的解密
     */
    DECRYPT_DISPERSE_CBC,
    /**
     * 使用分散密钥提供的ECB方式的解密
     */
    DECRYPT_DISPERSE_ECB,
    /**
     * 使用双分散密钥提供CBC方式的加密
     */
    ENCRYPT_DISPERSE_DOUBLE_CBC,
    /**
     * 使用双分散密钥提供的ECB方式的加密
     */
    ENCRYPT_DISPERSE_DOUBLE_ECB,
    /**
     * 使用双分散密钥提供CBC方式的解密
     */
    DECRYPT_DISPERSE_DOUBLE_CBC,
    /**
     * 使用双分散密钥提供的ECB方式的解密
     */
    DECRYPT_DISPERSE_DOUBLE_ECB;

}
