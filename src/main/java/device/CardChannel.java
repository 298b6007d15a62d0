/*
 * Declares open, close, reset, ATR and status queries, byte-array transfer calls and a protocol
 * configure, all throwing checked Exception.
 */
package device;

public interface CardChannel {
    void setWindow(int x, int y, int width, int height) throws Exception;
    byte[] transceive(byte[] apdu) throws Exception;
    byte[] getAtr() throws Exception;
    /**
     * exchange and transceive have identical byte[]-to-byte[] signatures, so the compiler cannot
     * flag a call to the wrong one.
     */
    byte[] exchange(byte[] apdu) throws Exception;
    void close() throws Exception;
    byte[] reset() throws Exception;
    byte[] getResponse() throws Exception;
    void open() throws Exception;
    int getSlot() throws Exception;
    /**
     * Short parameters hold at most 32767, so a larger int value needs a narrowing cast, which
     * changes it.
     */
    void configure(byte protocol, short baudRate, short timeout) throws Exception;
    byte getStatus() throws Exception;
    void load(byte[] data) throws Exception;
}
