package crypto2;

/**
 * 数据加解密使用的对称加密算法模式 .
 */

public enum CipherMode {
    /**
     * CBC算法模式
     */
    CBC,
    /**
     * ECB算法模式
     */
    ECB;
}
