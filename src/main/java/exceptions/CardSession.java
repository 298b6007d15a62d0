package exceptions;

/**
 * The master control service refused the session (connect status 3).
 */
public class CardSession extends FileException {
    public CardSession() {
        super();
    }
}
