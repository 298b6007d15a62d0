package com.renletro.keyparams;

import java.math.BigInteger;

/**
 * Flagged parameters holding an RSA modulus and exponent, stored exactly as passed. Either may be
 * null; FullKeyParams passes null for both.
 */
public class PairKeyParams extends FlaggedKeyParams {
    private BigInteger modulus;
    private BigInteger exponent;

    public PairKeyParams(boolean flag, BigInteger modulus, BigInteger exponent) {
        super(flag);
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public BigInteger getModulus() {
        return this.modulus;
    }

    public BigInteger getExponent() {
        return this.exponent;
    }
}
