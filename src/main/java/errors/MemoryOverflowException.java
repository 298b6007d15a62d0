/*
 * Checked exception for a memory or buffer overflow; every constructor delegates to the matching
 * PosDeviceException constructor.
 */
package errors;

public class MemoryOverflowException extends PosDeviceException {
    private static final long serialVersion = -2720559549044825415L;
    public MemoryOverflowException() {}
    public MemoryOverflowException(String message) {
        super(message);
    }
    public MemoryOverflowException(String message, Throwable cause) {
        super(message, cause);
    }
    public MemoryOverflowException(Throwable cause) {
        super(cause);
    }
    /**
     * Overrides the generic base text with a fixed overflow string, unaffected by whichever
     * constructor built the exception.
     */
    @Override
    public String describeError() {
    	return "Memory or buffer over flow!";
    }
}
