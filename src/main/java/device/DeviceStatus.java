/*
 * Declares update, an int getStatus and clearStatus, each of which may throw a checked Exception.
 */
package device;

public interface DeviceStatus {
    void update() throws Exception;
    int getStatus() throws Exception;
    void clearStatus() throws Exception;
}
