/*
 * Declares a key-indexed crypto device that extends CardChannel. Each call takes a byte key index:
 * encrypt, decrypt, sign, verify, CMAC, key check, derive and generate.
 */
package device;

public interface CryptoDevice extends CardChannel {
    /**
     * Interface fields are implicitly public, static and final. The padding codes run from 0 to 3,
     * and the mode codes are 0 for encrypt and 1 for decrypt.
     */
    int PADDING_NONE = 0;
    int PADDING_PKCS5 = 1;
    int PADDING_ISO = 2;
    int PADDING_ZERO = 3;
    int MODE_DECRYPT = 1;
    int MODE_ENCRYPT = 0;

    byte[] encryptData(byte keyIndex, byte[] data)
            throws Exception;

    byte[] signData(byte keyIndex, byte[] data)
            throws Exception;

    byte[] calcCmac(int mode, byte keyIndex, byte[] iv, byte[] data)
            throws Exception;

    byte[] verifyData(byte keyIndex, byte[] data)
            throws Exception;

    byte[] decryptData(byte keyIndex, byte[] data)
            throws Exception;

    byte[] getKeyCheck(byte keyIndex)
            throws Exception;

    byte[] deriveKey(byte keyIndex)
            throws Exception;

    byte[] generateKey(byte keyIndex)
            throws Exception;
}
