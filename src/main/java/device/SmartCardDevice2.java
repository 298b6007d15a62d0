package device;

/**
 * Declares a smart card device with open and close, record reads, a status code read, and
 * authentication by key type, key index and key bytes.
 */
public interface SmartCardDevice2 {
    byte[] readRecordData(byte fileId, byte recordNumber)
            throws Exception;

    boolean close()
            throws Exception;

    boolean open()
            throws Exception;

    byte readStatusCode()
            throws Exception;

    boolean authenticate(byte keyType, byte keyIndex, byte[] key)
            throws Exception;
}
