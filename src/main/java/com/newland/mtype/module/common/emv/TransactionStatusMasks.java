/*
 * A bitmap on EmvBitmap with shared BitPosition constants that follow the same value pattern as
 * TerminalCapabilityMasks: a multiple of 256 plus one power of two.
 */
package com.newland.mtype.module.common.emv;

public class TransactionStatusMasks extends EmvBitmap {

    public static final BitPosition MASK_128 = new BitPosition(128);
    public static final BitPosition MASK_64 = new BitPosition(64);
    public static final BitPosition MASK_32 = new BitPosition(32);
    public static final BitPosition MASK_16 = new BitPosition(16);
    public static final BitPosition MASK_8 = new BitPosition(8);
    public static final BitPosition MASK_4 = new BitPosition(4);
    public static final BitPosition MASK_2 = new BitPosition(2);

    public static final BitPosition MASK_384 = new BitPosition(384);
    public static final BitPosition MASK_320 = new BitPosition(320);
    /**
     * 896 = 3 × 256 + 128, the largest value here.
     */
    public static final BitPosition MASK_896 = new BitPosition(896);

    /**
     * Passes 4 to EmvBitmap; unlike TerminalCapabilityMasks, there is no constructor that takes
     * data.
     */
    public TransactionStatusMasks() {
        super(4);
    }
}
