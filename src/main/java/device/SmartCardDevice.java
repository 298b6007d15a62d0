/*
 * Declares a card device contract: power on and off, reset, eject, session start and release,
 * byte-array command and crypto calls, and file and record operations. Six of these operations
 * return void and take a DataCallback instead of returning data. Every method declares a checked
 * Exception.
 */
package device;

public interface SmartCardDevice {
    void resetCard() throws Exception;
    /**
     * type and reserved are both bytes, so only position keeps them apart.
     */
    byte[] getChallenge(byte type, byte reserved) throws Exception;
    byte[] readData() throws Exception;
    void writeFile(byte[] data, DataCallback callback) throws Exception;
    void listFiles(DataCallback callback) throws Exception;
    void writeData(byte[] data) throws Exception;
    void powerOff() throws Exception;
    byte[] encryptData(byte[] data) throws Exception;
    void readBinary(byte type, byte key, DataCallback callback) throws Exception;
    void powerOn() throws Exception;
    /**
     * authenticate and verify share the signature (byte, byte[]) returning int.
     */
    int authenticate(byte mode, byte[] data) throws Exception;
    void setPin(byte[] pin) throws Exception;
    void eject() throws Exception;
    void release() throws Exception;
    /**
     * transmit and sendCommand both map byte[] to byte[] with identical signatures.
     */
    byte[] transmit(byte[] apdu) throws Exception;
    void readRecord(byte type, byte key, byte[] data, DataCallback callback) throws Exception;
    void beginSession() throws Exception;
    byte getStatus(byte key) throws Exception;
    byte[] sendCommand(byte[] data) throws Exception;
    void selectFile(byte fileId, DataCallback callback) throws Exception;
    byte[] unwrapData(byte[] data) throws Exception;
    byte[] getAtr() throws Exception;
    void getFile(byte id, DataCallback callback) throws Exception;
    int verify(byte type, byte[] data) throws Exception;
}
