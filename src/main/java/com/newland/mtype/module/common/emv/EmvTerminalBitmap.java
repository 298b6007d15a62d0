/*
 * A 5-byte EmvBitmap with named BitPosition constants for the defined bits. Each constant packs
 * the byte index into its high byte and the mask into its low byte, so 0x302 means data[3], mask
 * 0x02.
 */
package com.newland.mtype.module.common.emv;

/**
 * 长度为40bit的指示位
 * 
 * 
 */
public class EmvTerminalBitmap extends EmvBitmap {

    /**
     * A size of 5 gives indexes 0 to 4, and copyData always returns 5 bytes.
     */
    public EmvTerminalBitmap() {
        super(5);
    }

    // 字节B1

    public static final BitPosition BYTE0_MASK_80 = new BitPosition(0x80);

    /**
     * The B1 to B5 labels count from one, while constant names and indexes count from zero, so B1
     * is data[0] and B5 is data[4].
     */
    public static final BitPosition BYTE0_MASK_40 = new BitPosition(0x40);

    public static final BitPosition BYTE0_MASK_20 = new BitPosition(0x20);

    public static final BitPosition BYTE0_MASK_10 = new BitPosition(0x10);

    public static final BitPosition BYTE0_MASK_08 = new BitPosition(0x08);

    public static final BitPosition BYTE0_MASK_04 = new BitPosition(0x04);

    public static final BitPosition BYTE0_MASK_02 = new BitPosition(0x02);

    /**
     * Values below 0x100 have a zero high byte, so 0x01 means index 0, mask 0x01.
     */
    public static final BitPosition BYTE0_MASK_01 = new BitPosition(0x01);

    // 字节B2

    public static final BitPosition BYTE1_MASK_80 = new BitPosition(0x180);

    // 字节B3

    public static final BitPosition BYTE2_MASK_80 = new BitPosition(0x280);

    /**
     * Byte 2 defines only its top four bits, 0x80 down to 0x10, and byte 1 defines only 0x80.
     */
    public static final BitPosition BYTE2_MASK_40 = new BitPosition(0x240);

    public static final BitPosition BYTE2_MASK_20 = new BitPosition(0x220);

    public static final BitPosition BYTE2_MASK_10 = new BitPosition(0x210);

    // 字节B4

    public static final BitPosition BYTE3_MASK_80 = new BitPosition(0x380);

    public static final BitPosition BYTE3_MASK_40 = new BitPosition(0x340);

    public static final BitPosition BYTE3_MASK_20 = new BitPosition(0x320);

    public static final BitPosition BYTE3_MASK_10 = new BitPosition(0x310);

    /**
     * Byte 3 has no constants for masks 0x08 and 0x04; only the six listed bits are named.
     */
    public static final BitPosition BYTE3_MASK_02 = new BitPosition(0x302);

    public static final BitPosition BYTE3_MASK_01 = new BitPosition(0x301);

    // 字节B5

    public static final BitPosition BYTE4_MASK_80 = new BitPosition(0x480);

    public static final BitPosition BYTE4_MASK_40 = new BitPosition(0x440);

    public static final BitPosition BYTE4_MASK_20 = new BitPosition(0x420);

    public static final BitPosition BYTE4_MASK_10 = new BitPosition(0x410);

    public static final BitPosition BYTE4_MASK_08 = new BitPosition(0x408);

    public static final BitPosition BYTE4_MASK_04 = new BitPosition(0x404);

    public static final BitPosition BYTE4_MASK_02 = new BitPosition(0x402);

    /**
     * 0x401 is the last position: index 4, which is the final byte, with mask 0x01.
     */
    public static final BitPosition BYTE4_MASK_01 = new BitPosition(0x401);

}
