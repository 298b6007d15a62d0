/*
 * Checked base exception for the file classes, with an optional message.
 */
package exceptions;

public class FileException extends Exception {
    public FileException() {
        super();
    }

    public FileException(String msg) {
        super(msg);
    }
}
