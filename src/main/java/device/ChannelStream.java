/*
 * Declares open, close, a byte mode switch and byte-array receive and transceive, all throwing
 * checked Exception.
 */
package device;

public interface ChannelStream {
    byte[] receive() throws Exception;
    byte[] transceive(byte[] aData) throws Exception;
    void setMode(byte mode) throws Exception;
    void close() throws Exception;
    void open() throws Exception;
}
