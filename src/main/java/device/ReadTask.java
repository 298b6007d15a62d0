package device;

/**
 * Declares a read task that is opened, closed and given a ReadListener. Only open may throw a
 * checked exception.
 */
public interface ReadTask {
    void open() throws Exception;
    void close();
    void setReadListener(ReadListener listener);
}
