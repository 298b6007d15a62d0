package com.renletro.bl;

/**
 * The reader server refused the account (reply status -2).
 */
public class AuthException extends Exception {
    public AuthException() {
        super("authentication refused");
    }
}
