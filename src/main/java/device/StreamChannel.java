/*
 * Declares the same read, write, buffer-size, timeout and five-argument configure calls as
 * BufferedChannel, plus open. Here setTimeout, like setBufferSize, has no throws clause, and
 * neither interface extends the other.
 */
package device;

public interface StreamChannel {
    void setBufferSize(int size);
    byte[] read() throws Exception;
    void write(byte[] data) throws Exception;
    void configure(byte flow, int speed, byte dataBits, byte parity, byte stopBits) throws Exception;
    void close() throws Exception;
    void open() throws Exception;
    void setTimeout(int timeout);
}
