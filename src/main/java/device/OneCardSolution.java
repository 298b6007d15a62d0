package device;

/**
 * The one-card (transit card) interface. DeviceFactory hands it out.
 */
public interface OneCardSolution {
}
