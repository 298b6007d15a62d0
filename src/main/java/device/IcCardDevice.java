package device;

/**
 * Declares an IC card device. Open, close, reset and writeBinary report success as a boolean, and
 * the device also offers binary and record reads, MAC checks, the ATR and a status byte.
 */
public interface IcCardDevice {
    byte getStatusByte()
            throws Exception;

    boolean verifyMac(byte keyType, byte keyIndex, byte[] mac)
            throws Exception;

    byte[] readBinary(byte fileId, byte offset, short length)
            throws Exception;

    byte[] getAtr()
            throws Exception;

    boolean close()
            throws Exception;

    boolean writeBinary(byte fileId, byte offset, byte[] data)
            throws Exception;

    boolean open()
            throws Exception;

    boolean reset()
            throws Exception;

    byte[] readRecord(byte fileId, byte recordNumber)
            throws Exception;
}
