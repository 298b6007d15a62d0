/*
 * PIN block formats passed to the PIN input methods and to generatePinBlock.
 */
package crypto2;

/**
 * 密码块格式 .
 */

public enum PinBlockFormat {
    /**
     * 用卡号
     */
    USE_ACCOUNT,
    /**
     * 用Hash后的卡号
     */
    USE_ACCT_HASH,
    /**
     * 不用卡号
     */
    UNUSE_ACCOUNT,
    /**
     * 三维密码块
     */
    THREE_DIMENSIONS,
    YINJIA,
    PINBLOCK, ;

}
