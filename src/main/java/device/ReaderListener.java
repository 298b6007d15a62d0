package device;

/**
 * Listener set on a ReaderDevice for reader events of one listener type.
 */
public interface ReaderListener {
}
