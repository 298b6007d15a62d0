/*
 * The four tag classes that TagDefinition.getTagClass reports.
 */
package com.newland.mtype.module.common.emv;

public enum TagClass {
    UNIVERSAL,
    APPLICATION,
    CONTEXT_SPECIFIC,
    PRIVATE
}
