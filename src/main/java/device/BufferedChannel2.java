package device;

/**
 * Declares a buffered data channel with open and close, write, append, clear and flush. Every call
 * may throw a checked Exception.
 */
public interface BufferedChannel2 {
    void flushBuffer() throws Exception;

    void clear() throws Exception;

    void writeBuffer(byte[] data) throws Exception;

    void appendBuffer(byte[] data) throws Exception;

    void open() throws Exception;

    void close() throws Exception;
}
