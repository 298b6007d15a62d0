package com.dralero.mid.exception;

/**
 * The serial number of the given part could not be read.
 */
public class SerialReadException extends Exception {
    private static final long serialVersionUID = 1L;

    public SerialReadException() {
    }

    public SerialReadException(String message) {
        super(message);
    }
}
