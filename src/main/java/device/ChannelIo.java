/*
 * Declares a byte-array channel with transceive, receive, speed and close; only setTimeout lacks a
 * throws clause.
 */
package device;

public interface ChannelIo {
    byte[] transceive(byte[] data) throws Exception;
    byte[] receive() throws Exception;
    void setTimeout(int timeout);
    void setSpeed(int speed) throws Exception;
    void close() throws Exception;
}
