/*
 * File exception that offers only a constructor with no message.
 */
package exceptions;

public class FileAccessException extends FileException {
    public FileAccessException() {
    }
}
