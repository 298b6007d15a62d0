/*
 * Lists the four ways a tag value can be encoded; two carry cn and n shorthand beside them.
 */
package com.newland.mtype.module.common.emv;

public enum DataFormat {

    BINARY,
    COMPRESSED_NUMBERIC,    // cn
    NUMERIC,                // n
    TEXT
}
