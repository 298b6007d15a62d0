package device;

/**
 * Declares a session that is connected and disconnected. Both calls may throw a checked Exception.
 */
public interface Session {
    void disconnect()
            throws Exception;

    void connect()
            throws Exception;
}
