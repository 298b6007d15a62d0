package crypto2;

/**
 * MAC计算方式 .
 */

public enum MacAlgorithm {
    /**
     * X9.9 MAC算法
     */
    MAC_X99,
    /**
     * X9.19 MAC算法
     */
    MAC_X919,
    /**
     * ECB MAC算法
     */
    MAC_ECB,
    /**
     * 9606 MAC算法
     */
    MAC_9606,
    /**
     * CBC MAC算法
     */
    MAC_CBC,
    /**
     * 使用分散密钥的X9.9 MAC算法
     */
    DISPERSE_MAC_X99,
    /**
     * 使用分散密钥的X9.19 MAC算法
     */
    DISPERSE_MAC_X919,
    /**
     * 使用分散密钥的ECB MAC算法
     */
    DISPERSE_MAC_ECB,
    /**
     * 使用分散密钥的9606 MAC算法
     */
    DISPERSE_MAC_9606,
    /**
     * 使用双分散密钥的X9.9 MAC算法
     */
    DISPERSE_DOUBLE_MAC_X99,
    /**
     * 使用双分散密钥的X9.19 MAC算法
     */
    DISPERSE_DOUBLE_MAC_X919,
    /**
     * 使用双分散密钥的ECB MAC算法
     */
    DISPERSE_DOUBLE_MAC_ECB,
    /**
     * 使用双分散密钥的9606 MAC算法
     */
    DISPERSE_DOUBLE_MAC_9606,;
}
