package com.renletro.keyparams;

import java.math.BigInteger;

/**
 * Flagged parameters holding two big integers, stored exactly as passed. Either may be null;
 * FullKeyParams passes null for both.
 */
public class PairKeyParams extends FlaggedKeyParams {
    private BigInteger primary;
    private BigInteger secondary;

    public PairKeyParams(boolean flag, BigInteger bigInteger, BigInteger bigInteger2) {
        super(flag);
        this.primary = bigInteger;
        this.secondary = bigInteger2;
    }

    public BigInteger getPrimary() {
        return this.primary;
    }

    public BigInteger getSecondary() {
        return this.secondary;
    }
}
