package com.dralero.mid.exception;

/**
 * No card was presented before the wait timed out.
 */
public class CardTimeoutException extends Exception {
    private static final long serialVersionUID = 1L;

    public CardTimeoutException() {
    }

    public CardTimeoutException(String message) {
        super(message);
    }
}
