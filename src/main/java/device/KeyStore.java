/*
 * Declares open, close, clear, an int slot selector, a byte key type, key export and byte-array
 * encrypt; only setSlot lacks a throws clause.
 */
package device;

public interface KeyStore {
    byte[] encrypt(byte[] data) throws Exception;
    void setSlot(int slot);
    byte[] exportKey() throws Exception;
    byte getKeyType() throws Exception;
    void clear() throws Exception;
    void open() throws Exception;
    void close() throws Exception;
}
