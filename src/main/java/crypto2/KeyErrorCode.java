package crypto2;

/**
 * 密钥操作错误码 .
 */

public enum KeyErrorCode {
    /**
     * 密钥操作成功
     */
    SUCCESS,
    /**
     * 密钥操作失败
     */
    FAILED,
    /**
     * KCV校验错误
     */
    KCV_ERROR,
    /**
     * 错误
     */
    ERROR,
    /**
     * 密钥索引错误
     */
    KEY_INDEX_ERROR,
    /**
     * 主密钥长度错误
     */
    MAINKEY_LENGTH_ERROR,
    /**
     * 未知的TR31错误
     */
    UNKNOW_TR31_ERROR;

}
