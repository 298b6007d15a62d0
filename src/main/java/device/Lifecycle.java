/*
 * Declares two no-argument callbacks, onStart and onStop, with no checked exceptions, unlike the
 * methods of DeviceLifecycle.
 */
package device;

public interface Lifecycle {
    void onStop();
    void onStart();
}
