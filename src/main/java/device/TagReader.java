/*
 * Declares open, close, a reset returning bytes, a byte status, receive and transceive; setTimeout
 * alone lacks a throws clause.
 */
package device;

public interface TagReader {
    byte[] receive() throws Exception;
    byte[] transceive(byte[] data) throws Exception;
    byte[] reset() throws Exception;
    void setTimeout(int timeout);
    byte getStatus() throws Exception;
    void close() throws Exception;
    void open() throws Exception;
}
