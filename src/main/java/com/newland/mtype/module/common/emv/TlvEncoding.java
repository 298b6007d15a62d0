/*
 * Whether a tag is primitive or constructed, as TagDefinition.getEncoding reports.
 */
package com.newland.mtype.module.common.emv;

public enum TlvEncoding {
    PRIMITIVE,
    CONSTRUCTED
}
