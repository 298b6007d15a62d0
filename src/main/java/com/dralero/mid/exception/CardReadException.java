package com.dralero.mid.exception;

/**
 * Reading a card failed.
 */
public class CardReadException extends Exception {
    private static final long serialVersionUID = 1L;

    public CardReadException() {
    }

    public CardReadException(String message) {
        super(message);
    }
}
