package com.renletro.keyparams;

import java.math.BigInteger;

/**
 * Adds the CRT values p, q, dP, dQ and qInv to the pair. This class never assigns them, so every
 * getter, including the pair's, returns null.
 */
public class FullKeyParams extends PairKeyParams {
    private BigInteger p;
    private BigInteger q;
    private BigInteger dP;
    private BigInteger dQ;
    private BigInteger qInv;

    public BigInteger getP() {
        return this.p;
    }
    
    public BigInteger getQ() {
        return this.q;
    }
    
    public BigInteger getDP() {
        return this.dP;
    }
    
    public BigInteger getDQ() {
        return this.dQ;
    }
    
    public BigInteger getQInv() {
        return this.qInv;
    }

    /**
     * Protected, so only subclasses and this package can build one. The flag is false and the pair
     * is null.
     */
    protected FullKeyParams() {
        super(false, null, null);
    }
}
