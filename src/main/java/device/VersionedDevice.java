/*
 * Declares a device contract with a raw Map version query beside three String constants, speed,
 * timeout, level and mode setters, byte-array cipher calls, and key and serial lookups by String.
 * The four setters have no throws clause. getSerial and sign name specific exception types ahead
 * of plain Exception.
 */
package device;

import java.util.Map;

public interface VersionedDevice {
    /**
     * getVersion returns a raw Map, so get() returns Object and callers must cast. The String
     * constants below match only when used exactly as written, since map keys compare by equals.
     */
    Map getVersion() throws Exception;
    public static final String SOFTWARE_VERSION_KEY = "v_software";

    public static final String HARDWARE_VERSION_KEY = "v_hadware";

    public static final String BOOT_VERSION_KEY = "v_boot";

    void setSpeed(int speed);
    void setTimeout(int timeout);
    void setLevel(int level);

    byte[] process(byte[] data) throws Exception;
    byte[] decrypt(byte[] data) throws Exception;
    byte[] encrypt(byte[] data) throws Exception;
    /**
     * SignException is listed beside Exception so callers can catch it in its own clause first.
     */
    byte[] sign(byte[] data, String keyId) throws com.dralero.mid.exception.SignException, Exception;
    int checkKey(String keyId) throws Exception;

    int getState() throws Exception;
    int getStatus() throws Exception;
    /**
     * getSerial lists SerialReadException before Exception in the same way that sign lists
     * SignException.
     */
    String getSerial(String part) throws com.dralero.mid.exception.SerialReadException, Exception;

    void reset() throws Exception;
    void open() throws Exception;
    void close() throws Exception;
    void setMode(int mode);
}
