/*
 * Command exception subtype; a handler for CommandException or FileException also catches it.
 */
package exceptions;

public class CommandFailureException extends CommandException {

    public CommandFailureException() {
        super();
    }

    public CommandFailureException(String msg) {
        super(msg);
    }
}
