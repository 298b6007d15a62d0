package com.renletro.keyparams;

import crypto.KeyParameters;

/**
 * Key parameters carrying one boolean flag, which subclasses pass up through the constructor.
 */
public class FlaggedKeyParams implements KeyParameters {
    boolean flag;

    public FlaggedKeyParams(boolean flag) {
        this.flag = flag;
    }
}
