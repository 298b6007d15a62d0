/*
 * Declares write, read, close, a buffer size, a timeout and a five-argument configure call;
 * setBufferSize alone has no throws clause.
 */
package device;

public interface BufferedChannel {
    void write(byte[] data) throws Exception;
    byte[] read() throws Exception;
    void setBufferSize(int size);
    void close() throws Exception;
    void setTimeout(int timeout) throws Exception;
    void configure(byte flow, int speed, byte dataBits, byte parity, byte stopBits) throws Exception;
}
