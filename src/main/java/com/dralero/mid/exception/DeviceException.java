package com.dralero.mid.exception;

/**
 * A device operation failed. type says which operation or part failed and code is the status the
 * device returned; both are 0 when the failure carries no status.
 */
public class DeviceException extends Exception {
    private static final long serialVersionUID = 1L;
    private final int type;
    private final int code;

    public DeviceException() {
        this(0, 0);
    }

    public DeviceException(int type, int code) {
        super("device error type " + type + ", code " + code);
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }
}
