/*
 * Bundles the cipher mode and key dispersion mode that encryptWithConfig and decryptWithConfig
 * take as one argument. Both values are fixed at construction and only read back through the
 * getters.
 */
package crypto2;

/**
 * 加解密协议参数 .
 */
public class CipherConfig {
    private KeyDispersionMode dispersionMode; // 使用主密钥分散数据加解密算法的分散方式
    private CipherMode cipherMode; // 数据加解密使用的对称加密算法模式

    /**
     * @param cipherMode     数据加解密使用的对称加密算法模式
     * @param dispersionMode 使用主密钥分散数据加解密算法的分散方式
     */
    public CipherConfig(CipherMode cipherMode, KeyDispersionMode dispersionMode) {
        this.cipherMode = cipherMode;
        this.dispersionMode = dispersionMode;
    }

    public KeyDispersionMode getDispersionMode() {
        return dispersionMode; // 返回使用主密钥分散数据加解密算法的分散方式
    }

    public CipherMode getCipherMode() {
        return cipherMode; // 返回数据加解密使用的对称加密算法模式
    }

}
