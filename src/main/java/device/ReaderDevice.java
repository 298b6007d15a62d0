/*
 * Declares a card reader contract with open, close and readiness queries, card wait and transmit
 * calls, raw read and write, and int constants for timeouts, modes and read styles. Most methods
 * declare DeviceException, and waitForCard and transmit also list plain Exception.
 */
package device;

public interface ReaderDevice {
    int TIMEOUT_MS = 30_000;
    int DEFAULT_TIMEOUT_MS = 10_000;

    // mode
    int MODE_ICC = 1;
    /**
     * MODE_MAG equals MODE_ICC (1) and MODE_MAG_RAW equals MODE_PICC (2), so a value of 1 or 2
     * matches both names, and the two names in a pair cannot both be case labels in one switch.
     */
    int MODE_MAG = 1;
    int MODE_PICC = 2;
    int MODE_MAG_RAW = 2;
    /**
     * MODE_ALL is 3, which equals MODE_ICC | MODE_PICC (1 | 2).
     */
    int MODE_ALL = 3;

    int READ_ONCE = 1;
    int READ_LOOP = 2;

    int getVersionCode() throws com.dralero.mid.exception.DeviceException;

    void open() throws com.dralero.mid.exception.DeviceException;

    void close()   throws com.dralero.mid.exception.DeviceException;

    boolean isOpen() throws com.dralero.mid.exception.DeviceException;

    void setListener(int listenerType, ReaderListener aListener);

    int getStatus(int slot) throws com.dralero.mid.exception.DeviceException;

    /**
     * timeout is a byte in the range -128 to 127, much narrower than the int timeout constants
     * above; for example, (byte) 10_000 yields 16.
     */
    byte[] waitForCard(int cardType, byte[] atr, byte timeout)
            throws com.dralero.mid.exception.CardTimeoutException, com.dralero.mid.exception.DeviceException, Exception;

    byte[] transmit(byte[] inparam, byte[] startPos, byte p2) throws com.dralero.mid.exception.DeviceException, Exception;

    boolean isCardPresent() throws com.dralero.mid.exception.DeviceException;

    boolean isPowered() throws com.dralero.mid.exception.DeviceException;

    /**
     * read, write, cancel and setListener declare no checked exceptions, unlike the rest of this
     * interface.
     */
    byte[] read(int bufSize);

    int write(byte[] data);

    void cancel();

    void reset() throws com.dralero.mid.exception.DeviceException;

    boolean isReady() throws com.dralero.mid.exception.DeviceException;
}
