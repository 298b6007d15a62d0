package exceptions;

/**
 * The caller lacks the permission for the service (status 1).
 */
public class AccessDeniedException extends FileException {
    public AccessDeniedException() {
        super();
    }
}
