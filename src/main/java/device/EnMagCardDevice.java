package device;

/**
 * The encrypting magnetic stripe reader. DeviceFactory hands it out.
 */
public interface EnMagCardDevice {
}
