/*
 * Declares start, pause, stop and release, each throwing checked Exception; the interface itself
 * enforces no call order.
 */
package device;

public interface DeviceLifecycle {
    void stop() throws Exception;
    void pause() throws Exception;
    void start() throws Exception;
    void release() throws Exception;
}
