package crypto2;

/**
 * 加载密钥后的结果码 .
 */

public enum PkResultCode {
    /**
     * 成功
     */
    SUCCESS,
    /**
     * 失败
     */
    FAILED,
    /**
     * 公钥长度错误
     */
    PKLENGTH_ERROR,
    /**
     * MAC错误
     */
    MAC_ERROR,
    /**
     * 未知的公钥索引
     */
    UNKNOWPKINDEX_ERROR,
    /**
     * 未知的主密钥索引
     */
    UNKNOWMKINDEX_ERROR,
    /**
     * The trailing comma before the semicolon is legal; add new codes before it.
     */
    PKDATALENGTH_ERROR,;
}
