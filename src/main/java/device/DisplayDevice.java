/*
 * Declares a display contract covering buffer and text writes, screen and pixel reads, cursor,
 * window and brightness control, and sleep or wake calls. The three String getters getMode,
 * getText and getStatusText have no throws clause, while every other method declares a checked
 * Exception.
 */
package device;

public interface DisplayDevice {
    String getMode();
    void writeBuffer(byte[] aData) throws Exception;
    void clearLine() throws Exception;
    byte[] readScreen() throws Exception;
    void clear() throws Exception;
    void home() throws Exception;
    byte[] readRegion(byte[] aData) throws Exception;
    String readInput() throws Exception;
    /**
     * This setWindow takes a byte id and two shorts, which is a different shape from CardChannel's
     * four-int setWindow.
     */
    void setWindow(byte id, short width, short height) throws Exception;
    void scrollUp() throws Exception;
    void drawRaw(byte[] aData) throws Exception;
    /**
     * readPixels and readPixelsAt have identical (short, short) signatures returning byte[], so
     * only the name separates them.
     */
    byte[] readPixels(short x, short y) throws Exception;
    void show() throws Exception;
    byte getKey(byte id) throws Exception;
    void wake() throws Exception;
    void writeLine(byte[] aData) throws Exception;
    void release() throws Exception;
    byte[] readPixelsAt(short x, short y) throws Exception;
    byte[] readAll() throws Exception;
    String readLine() throws Exception;
    void setBrightness(byte flag) throws Exception;
    void refresh() throws Exception;
    byte[] encode(byte[] aData) throws Exception;
    /**
     * readCharAt and readLineAt both map a byte id to a String, so swapping one call for the other
     * compiles.
     */
    String readCharAt(byte id) throws Exception;
    void invertDisplay() throws Exception;
    String getText();
    void writeText(byte[] aData) throws Exception;
    void cursorOff() throws Exception;
    /**
     * code is a boxed Short, so callers may pass null here, unlike the primitive parameters
     * elsewhere in this interface. An implementation that unboxes it would then throw
     * NullPointerException.
     */
    void showMessage(Short code, byte[] aData) throws Exception;
    byte[] getBuffer() throws Exception;
    void reset() throws Exception;
    void cursorOn() throws Exception;
    String readLineAt(byte id) throws Exception;
    void sleep() throws Exception;
    String getStatusText();
    void blink() throws Exception;
    void flashScreen() throws Exception;
    void writeData(byte[] aData) throws Exception;
}
