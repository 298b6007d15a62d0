package com.newland.me.crypto;

/**
 * Tells MacCommand which block flag, 0 to 3, to send.
 */
public enum BlockPosition {
    //分段后首段明文的位置
    FIRST_BLOCK,
    //分段后中间段明文的位置
    NEXT_BLOCK,
    //分段后尾段明文的位置
    LAST_BLOCK,
    //明文只有一段
    ONLY_BLOCK
}
