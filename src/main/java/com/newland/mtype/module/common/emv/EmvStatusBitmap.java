/*
 * A 3-byte EmvBitmap with named BitPosition constants. Each constant's hex value packs the byte
 * index into its high byte and the mask into its low byte, so BYTE2_MASK_08 = 0x208 means data[2],
 * mask 0x08.
 */
package com.newland.mtype.module.common.emv;

/**
 * 长度为24bit的指示位
 * 
 * 
 */
public class EmvStatusBitmap extends EmvBitmap {

    /**
     * Passes 3 as the size, so valid indexes run from 0 to 2 and copyData always returns 3 bytes.
     */
    public EmvStatusBitmap() {
        super(3);
    }

    public static final BitPosition BYTE0_MASK_80 = new BitPosition(0x80);

    public static final BitPosition BYTE0_MASK_40 = new BitPosition(0x40);

    public static final BitPosition BYTE0_MASK_20 = new BitPosition(0x20);

    public static final BitPosition BYTE1_MASK_80 = new BitPosition(0x180);

    public static final BitPosition BYTE1_MASK_40 = new BitPosition(0x140);

    public static final BitPosition BYTE1_MASK_20 = new BitPosition(0x120);

    public static final BitPosition BYTE1_MASK_10 = new BitPosition(0x110);

    public static final BitPosition BYTE1_MASK_08 = new BitPosition(0x108);

    public static final BitPosition BYTE1_MASK_01 = new BitPosition(0x101);

    public static final BitPosition BYTE2_MASK_80 = new BitPosition(0x280);

    public static final BitPosition BYTE2_MASK_40 = new BitPosition(0x240);

    public static final BitPosition BYTE2_MASK_20 = new BitPosition(0x220);

    public static final BitPosition BYTE2_MASK_08 = new BitPosition(0x208);
}
