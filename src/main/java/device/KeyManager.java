/*
 * Declares key operations that mostly take a ProgressCallback alongside a byte id or byte[] data,
 * plus setKeyType, getKeyInfo and release. Every method may throw a checked Exception.
 */
package device;

public interface KeyManager {
    /**
     * size and id are both bytes, so swapped arguments compile, and size cannot exceed 127 without
     * a cast that turns it negative.
     */
    byte[] deriveKey(byte size, byte id, ProgressCallback listener) throws Exception;
    void importKey(byte[] data, ProgressCallback listener) throws Exception;
    void wipeKey(byte[] data, ProgressCallback listener) throws Exception;
    /**
     * This is one of three methods here without a ProgressCallback argument; the other two are
     * getKeyInfo and release.
     */
    void setKeyType(byte flag) throws Exception;
    /**
     * readKey and getKey share the signature (byte, ProgressCallback) returning byte[], so the
     * type system cannot tell which one a caller meant.
     */
    byte[] readKey(byte id, ProgressCallback listener) throws Exception;
    byte[] getKeyInfo(byte[] data) throws Exception;
    void lockKey(byte[] data, ProgressCallback listener) throws Exception;
    void restoreKey(byte[] data, ProgressCallback listener) throws Exception;
    void loadKey(byte[] data, ProgressCallback listener) throws Exception;
    void deleteKey(byte[] data, ProgressCallback listener) throws Exception;
    void setKey(byte id, ProgressCallback listener) throws Exception;
    void backupKey(byte[] data, ProgressCallback listener) throws Exception;
    void release() throws Exception;
    void updateKey(byte[] data, ProgressCallback listener) throws Exception;
    void verifyKey(byte[] data, ProgressCallback listener) throws Exception;
    byte[] generateKey(byte len, ProgressCallback listener) throws Exception;
    byte[] getKey(byte id, ProgressCallback listener) throws Exception;
}
