/*
 * Declares byte-array operations whose names cover hashing, ciphers, MACs, key wrapping, key
 * derivation and random data. Every method returns byte[], takes only byte[] or byte parameters,
 * and may throw a checked Exception.
 */
package device;

public interface CryptoEngine {
    byte[] combine(byte[] part1, byte[] part2) throws Exception;
    /**
     * crypt and wrapKey share the pattern byte[], op byte, byte[], padding byte, aad byte[], and
     * crypt adds a trailing count array. Adjacent byte[] arguments are not told apart by type.
     */
    byte[] crypt(byte[] data, byte op, byte[] key, byte padding, byte[] aad, byte[] count) throws Exception;
    byte[] write(byte[] data) throws Exception;
    byte[] deriveKey(byte[] salt, byte[] info) throws Exception;
    byte[] hashSha256(byte[] data) throws Exception;
    /**
     * signData and computeCmac have identical parameter lists, so a call to the wrong one still
     * compiles.
     */
    byte[] signData(byte[] data, byte op, byte[] key) throws Exception;
    byte[] computeCmac(byte[] data, byte op, byte[] key) throws Exception;
    byte[] read(byte[] data) throws Exception;
    byte[] encryptAes(byte[] data) throws Exception;
    byte[] decryptDes(byte[] data) throws Exception;
    byte[] hashSha1(byte[] data) throws Exception;
    byte[] encryptDes(byte[] data) throws Exception;
    byte[] decryptAes(byte[] data) throws Exception;
    byte[] encryptRsa(byte[] data) throws Exception;
    byte[] verifyRsa(byte[] data) throws Exception;
    byte[] hashMd5(byte[] data) throws Exception;
    byte[] wrapKey(byte[] key, byte op, byte[] iv, byte padding, byte[] aad) throws Exception;
    byte[] unwrapKey(byte[] data) throws Exception;
    byte[] randomBytes(byte[] length) throws Exception;
}
