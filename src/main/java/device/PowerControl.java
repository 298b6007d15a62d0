/*
 * Declares power mode and on or off queries, a low-battery check, an int level looked up by a
 * String tag, and powerOff, all throwing checked Exception.
 */
package device;

public interface PowerControl {
    void setPower(int mode) throws Exception;
    boolean isPowerOn() throws Exception;
    int getLevel(String tag) throws Exception;
    boolean isLowBattery() throws Exception;
    void powerOff() throws Exception;
}
