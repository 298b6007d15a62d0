package com.newland.mtypex.protocol;

/**
 * Side on which a fixed-size field keeps its value when it is padded.
 */
public enum Alignment {
    /** value first, padding after */
    LEFT,
    /** padding first, value after */
    RIGHT
}
