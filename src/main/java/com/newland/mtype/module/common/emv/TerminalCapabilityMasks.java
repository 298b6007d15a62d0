/*
 * Declares a bitmap type on EmvBitmap along with shared BitPosition constants. Each constant's
 * name repeats its value, and each value equals a multiple of 256, from 0 up to 6 times, plus one
 * power of two.
 */
package com.newland.mtype.module.common.emv;

public class TerminalCapabilityMasks extends EmvBitmap {

    /**
     * The first group is plain powers of two from 128 down to 4, that is, a multiple of 256 of
     * zero; there is no constant for 2 or 1.
     */
    public static final BitPosition MASK_128 = new BitPosition(128);
    public static final BitPosition MASK_64 = new BitPosition(64);
    public static final BitPosition MASK_32 = new BitPosition(32);
    public static final BitPosition MASK_16 = new BitPosition(16);
    public static final BitPosition MASK_8 = new BitPosition(8);
    public static final BitPosition MASK_4 = new BitPosition(4);

    /**
     * From here on, each value is a multiple of 256 plus a power of two: 384 = 256 + 128, 640 = 2
     * × 256 + 128, 770 = 3 × 256 + 2.
     */
    public static final BitPosition MASK_384 = new BitPosition(384);
    public static final BitPosition MASK_320 = new BitPosition(320);
    public static final BitPosition MASK_288 = new BitPosition(288);
    public static final BitPosition MASK_272 = new BitPosition(272);
    public static final BitPosition MASK_640 = new BitPosition(640);
    public static final BitPosition MASK_576 = new BitPosition(576);
    public static final BitPosition MASK_544 = new BitPosition(544);
    public static final BitPosition MASK_528 = new BitPosition(528);
    public static final BitPosition MASK_520 = new BitPosition(520);
    public static final BitPosition MASK_896 = new BitPosition(896);
    public static final BitPosition MASK_832 = new BitPosition(832);
    public static final BitPosition MASK_800 = new BitPosition(800);
    public static final BitPosition MASK_784 = new BitPosition(784);
    public static final BitPosition MASK_776 = new BitPosition(776);
    public static final BitPosition MASK_772 = new BitPosition(772);
    public static final BitPosition MASK_770 = new BitPosition(770);

    /**
     * The same pattern continues with multiples 4 to 6: 1025 = 4 × 256 + 1, 1282 = 5 × 256 + 2,
     * 1568 = 6 × 256 + 32.
     */
    public static final BitPosition MASK_1152 = new BitPosition(1152);
    public static final BitPosition MASK_1088 = new BitPosition(1088);
    public static final BitPosition MASK_1056 = new BitPosition(1056);
    public static final BitPosition MASK_1040 = new BitPosition(1040);
    public static final BitPosition MASK_1032 = new BitPosition(1032);
    public static final BitPosition MASK_1028 = new BitPosition(1028);
    public static final BitPosition MASK_1026 = new BitPosition(1026);
    public static final BitPosition MASK_1025 = new BitPosition(1025);
    public static final BitPosition MASK_1408 = new BitPosition(1408);
    public static final BitPosition MASK_1344 = new BitPosition(1344);
    public static final BitPosition MASK_1312 = new BitPosition(1312);
    public static final BitPosition MASK_1296 = new BitPosition(1296);
    public static final BitPosition MASK_1288 = new BitPosition(1288);
    public static final BitPosition MASK_1284 = new BitPosition(1284);
    public static final BitPosition MASK_1282 = new BitPosition(1282);
    public static final BitPosition MASK_1664 = new BitPosition(1664);
    public static final BitPosition MASK_1600 = new BitPosition(1600);
    public static final BitPosition MASK_1568 = new BitPosition(1568);

    /**
     * Passes 7 to EmvBitmap; the multiples of 256 used above run from 0 to 6, which is seven
     * values.
     */
    public TerminalCapabilityMasks() {
        super(7);
    }

    /**
     * Passes the same 7 and also hands the caller's data to EmvBitmap.
     */
    public TerminalCapabilityMasks(byte[] data) {
        super(7, data);
    }
}
