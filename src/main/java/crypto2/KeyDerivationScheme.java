/*
 * Key derivation schemes taken by the MAC, PIN block and PIN input calls.
 */
package crypto2;

/**
 * 密钥分散方式标识 .
 */

public enum KeyDerivationScheme {
    /**
     * 主密钥/工作密钥体系
     */
    MKSK,
    /**
     * DUKPT密钥分散
     */
    DUKPT,
    FIXED,
    FIXED_BEIJING_LAKAL,
    MKSK_SHANGHAI_LAKAL,
    FIXED_HANYIN;
}
