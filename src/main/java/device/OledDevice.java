package device;

/**
 * The OLED customer display. DeviceFactory hands it out.
 */
public interface OledDevice {
}
