/*
 * Declares the operations of a card terminal. These cover power, open, close, reset and reboot;
 * key writes and key length and version lookups; MAC, decryption, key encryption, session key and
 * secure message calls; file selection, record writes and size queries; UID and version reads; and
 * a DeviceListener hook. Every method declares Exception, so callers must catch it or rethrow it.
 */
package device;

import com.dralero.mid.util.DeviceListener;
import com.dralero.mid.util.OperationCallback;

public interface CardTerminal2 {
    void powerOn()
            throws Exception;

    /**
     * This call, like decryptBlock, calcMacBlock and sendSecureMessage, takes a min and max length
     * bound, a timeout and an OperationCallback besides the data arrays.
     */
    byte[] calcMac(byte algorithm, byte keyIndex, byte mode, int minLength, int maxLength, byte[] data, byte[] extraData, int timeout, OperationCallback callback)
            throws Exception;

    int getDataLength(byte type)
            throws Exception;

    void resetCard()
            throws Exception;

    void close()
            throws Exception;

    void selectFile(byte fileId)
            throws Exception;

    byte[] decryptBlock(byte algorithm, byte keyIndex, int minLength, int maxLength, byte[] data, byte[] extraData, int timeout, OperationCallback callback)
            throws Exception;

    byte[] encryptKey(byte algorithm, byte keyIndex, byte mode, int length, byte[] data, byte[] extraData)
            throws Exception;

    String getVersionInfo()
            throws Exception;

    byte[] generateSessionKey(byte algorithm, byte keyIndex, int length, byte[] data, byte[] extraData, byte mode)
            throws Exception;

    byte[] calcMacBlock(byte algorithm, byte keyIndex, int minLength, int maxLength, byte[] data, byte[] extraData, int timeout, OperationCallback callback)
            throws Exception;

    /**
     * Key indexes are int here and in writeRecord, getKeyLength and readKeyVersion, but the crypto
     * calls take a byte. A byte holds -128 to 127, so index 200 passed to those calls as (byte)
     * 200 arrives as -56.
     */
    void writeKey(int keyIndex, byte algorithm, byte mode, byte[] key)
            throws Exception;

    int getKeyLength(int keyIndex)
            throws Exception;

    int getFreeSpace()
            throws Exception;

    void setListener(DeviceListener listener)
            throws Exception;

    void writeRecord(int keyIndex, int offset, byte mode, byte[] data)
            throws Exception;

    byte readKeyVersion(int keyIndex)
            throws Exception;

    void open()
            throws Exception;

    byte[] sendSecureMessage(byte algorithm, byte keyIndex, byte mode, int minLength, int maxLength, byte[] data, byte[] extraData, int timeout, OperationCallback callback)
            throws Exception;

    int getRecordSize(byte type)
            throws Exception;

    byte[] readUid()
            throws Exception;

    void reboot()
            throws Exception;
}
