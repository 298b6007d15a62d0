/*
 * Declares a contactless card with open, close and reset, AID selection, and PIN checks against a
 * short key id. It also covers file reads and updates by short offset and length, raw requests,
 * and a status byte query.
 */
package device;

public interface ContactlessCard {
    boolean verifyPin(short keyId, byte[] pin)
            throws Exception;

    byte[] readFile(short offset, short length)
            throws Exception;

    boolean selectAid(byte[] aid)
            throws Exception;

    byte getStatusByte()
            throws Exception;

    void close()
            throws Exception;

    boolean updateFile(short offset, short length)
            throws Exception;

    boolean sendRequest(byte[] request)
            throws Exception;

    void open()
            throws Exception;

    boolean reset()
            throws Exception;
}
