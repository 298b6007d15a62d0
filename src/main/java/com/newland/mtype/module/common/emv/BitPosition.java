/*
 * Splits a packed int into a byte index (bits 8–15) and a bit mask (bits 0–7). For example, 0x180
 * gives index 1 and mask 0x80.
 */
package com.newland.mtype.module.common.emv;

public class BitPosition {
    public BitPosition(int global_pos) {
        index = ((global_pos >> 8) & 0xFF);
        mask = (global_pos & 0xFF);
    }

    int index;

    int mask;
}
