package device;

/**
 * The cashier system interface. DeviceFactory hands it out.
 */
public interface CashierSystem {
}
