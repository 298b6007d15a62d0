/*
 * A read-only description of one tag, returned by EmvManager.getTagDefinition. It gives the tag's
 * number, name, length rules, data format, TLV encoding, class and flags.
 */
package com.newland.mtype.module.common.emv;

public interface TagDefinition {

    int getTag();

    String getName();

    int getMaxLength();

    int getMinLength();

    DataFormat getFormat();

    LengthType getLengthType();

    TlvEncoding getEncoding();

    TagClass getTagClass();

    int getDefaultLength();

    boolean isMandatory();

    boolean isSensitive();
}
