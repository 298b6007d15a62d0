/*
 * Declares writing a String at an int row and a flush call, both throwing checked Exception.
 */
package device;

public interface ScreenWriter {
    void flush() throws Exception;
    void writeLine(String text, int row) throws Exception;
}
