package com.dralero.mid.exception;

/**
 * Signing with the given key failed.
 */
public class SignException extends Exception {
    private static final long serialVersionUID = 1L;

    public SignException() {
    }

    public SignException(String message) {
        super(message);
    }
}
