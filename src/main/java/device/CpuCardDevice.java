/*
 * Declares a CPU card device with open, close and reset, and reads of card type, serial number and
 * ATR. It also covers password and PIN block checks, key writes, APDU sending with a separate
 * response read, and page reads.
 */
package device;

public interface CpuCardDevice {

    boolean checkPassword(byte keyType, byte keyIndex)
            throws Exception;

    byte getCardType()
            throws Exception;

    void close()
            throws Exception;

    byte[] getSerialNumber()
            throws Exception;

    boolean writeCardKey(byte keyType, byte keyIndex)
            throws Exception;

    boolean sendApdu(byte[] apdu)
            throws Exception;

    byte[] getResponse()
            throws Exception;

    byte[] getAtr()
            throws Exception;

    /**
     * Page and count are bytes, so any value above 127 must be cast and arrives as a negative
     * number; for example, (byte) 200 is -56.
     */
    byte[] readPage(byte page, byte count)
            throws Exception;

    void open()
            throws Exception;

    boolean reset()
            throws Exception;

    boolean verifyPinBlock(byte keyIndex, byte[] pinBlock)
            throws Exception;
}
