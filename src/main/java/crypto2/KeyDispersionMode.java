/*
 * Dispersion choices that CipherConfig holds alongside the cipher mode.
 */
package crypto2;

/**
 * 使用主密钥分散数据加解密算法的分散方式 .
 */

public enum KeyDispersionMode {
    STANDARD,
    HANYIN,
    DOUBLE_DISPERSE, // 双分散
    UMS;
}
