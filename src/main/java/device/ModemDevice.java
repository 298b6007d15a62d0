package device;

/**
 * The modem. DeviceFactory hands it out.
 */
public interface ModemDevice {
}
