package com.renletro.keyparams;

import java.math.BigInteger;

/**
 * Adds five big integers to the pair. This class never assigns them, so every getter, including
 * the pair's, returns null.
 */
public class FullKeyParams extends PairKeyParams {
    private BigInteger third;
    private BigInteger fourth;
    private BigInteger fifth;
    private BigInteger sixth;
    private BigInteger seventh;

    public BigInteger getThird() {
        return this.third;
    }
    
    public BigInteger getFourth() {
        return this.fourth;
    }
    
    public BigInteger getFifth() {
        return this.fifth;
    }
    
    public BigInteger getSixth() {
        return this.sixth;
    }
    
    public BigInteger getSeventh() {
        return this.seventh;
    }

    /**
     * Protected, so only subclasses and this package can build one. The flag is false and the pair
     * is null.
     */
    protected FullKeyParams() {
        super(false, null, null);
    }
}
