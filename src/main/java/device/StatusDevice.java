package device;

/**
 * Declares a device that reports an int status and can be aborted. Both calls may throw Exception.
 */
public interface StatusDevice {

    int getStatus()
            throws Exception;

    void abort()
            throws Exception;
}
