package com.renletro.keyparams;

import cipher.CipherParams;

/**
 * The private delegate is never assigned in this class, so getDelegate always returns null.
 */
public class DelegatingKeyParams implements CipherParams {
    private CipherParams delegate;

    public CipherParams getDelegate() {
        return this.delegate;
    }
}
