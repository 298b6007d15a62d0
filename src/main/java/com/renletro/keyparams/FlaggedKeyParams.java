package com.renletro.keyparams;

import cipher.CipherParams;

/**
 * Key parameters carrying one boolean flag, which subclasses pass up through the constructor.
 */
public class FlaggedKeyParams implements CipherParams {
    boolean flag;

    public FlaggedKeyParams(boolean flag) {
        this.flag = flag;
    }
}
