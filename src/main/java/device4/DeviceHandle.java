/*
 * Describes a device by its connection state, name and address.
 */
package device4;

public interface DeviceHandle {
    boolean isConnected();

    String getName();

    String getAddress();
}
