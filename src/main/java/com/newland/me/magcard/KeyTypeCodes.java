/*
 * Key management type codes that MagCardRequest writes as its one-byte first field; the values
 * equal those in KeyTypeConstants.
 */
package com.newland.me.magcard;

final class KeyTypeCodes {

    private KeyTypeCodes(){}

    public static final int KEY_TYPE_MKSK = 0xFF;
    public static final int KEY_TYPE_DUKPT = 1;
    public static final int KEY_TYPE_FIXED = 2;

}
