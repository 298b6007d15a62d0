package app.model;

/**
 * Result code (0 = success) and message of an operation.
 */
public class ResultStatus {
    private final int code;
    private final String message;

    public ResultStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
