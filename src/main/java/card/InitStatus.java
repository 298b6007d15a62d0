/*
 * Three outcomes an initialization can report: success, unsupported, or failure.
 */
package card;

public enum InitStatus {
    /**
     * 初始化成功
     */
    SUCCESS,
    /**
     * 不支持
     */
    UNSUPPORTED,
    /**
     * 初始化失败
     */
    INITFAIL,
}
