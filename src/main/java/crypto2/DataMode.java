package crypto2;

/**
 * 数据加密的预处理方式 .
 */

public enum DataMode {
    /**
     * 加密
     */
    ENCRYPT,
    /**
     * 不加密
     */
    PLAIN,
    /**
     * 计算KCV
     */
    calcKCV;

}
