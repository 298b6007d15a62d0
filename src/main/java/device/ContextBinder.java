package device;

/**
 * The PIN pad keyed with a non-standard key (NorKey) interface. DeviceFactory hands it out.
 */
public interface ContextBinder {
}
