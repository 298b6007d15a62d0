package com.newland.mtype.module.common.emv;

/**
 * Returned by TagDefinition.getLengthType alongside its minimum, maximum and default lengths.
 */
public enum LengthType {
    FIXED,          // Fixed
    SCOPE,          // Bound
    VAR             // Variable
}
