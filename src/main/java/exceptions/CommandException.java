/*
 * Checked exception for file command errors, with an optional message.
 */
package exceptions;

public class CommandException extends FileException {
    public CommandException() {
        super();
    }

    public CommandException(String msg) {
        super(msg);
    }
}
