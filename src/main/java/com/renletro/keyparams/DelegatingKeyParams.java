package com.renletro.keyparams;

import crypto.KeyParameters;

/**
 * The private delegate is never assigned in this class, so getDelegate always returns null.
 */
public class DelegatingKeyParams implements KeyParameters {
    private KeyParameters delegate;

    public KeyParameters getDelegate() {
        return this.delegate;
    }
}
