package com.newland.mtype.module.common.emv;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of a fixed-format record: its fields in order, each with its name and byte length.
 */
public class LayoutSpec {

    private final List<FieldLayout> fields = new ArrayList<>();

    public LayoutSpec() {
    }

    /**
     * The layout a kernel reports for its records: tag and length pairs (a tag of one byte, or of
     * two when its low five bits are all set, then one length byte). Each field is named by its
     * tag in hex.
     */
    public LayoutSpec(byte[] format) {
        int p = 0;
        while (p < format.length) {
            int tag = format[p++] & 0xff;
            if ((tag & 0x1f) == 0x1f && p < format.length) {
                tag = (tag << 8) | (format[p++] & 0xff);
            }
            if (p >= format.length) {
                break;
            }
            int len = format[p++] & 0xff;
            FieldLayout field = new FieldLayout(len, len, len, Integer.toHexString(tag));
            field.setValue(len);
            fields.add(field);
        }
    }

    public LayoutSpec addField(FieldLayout field) {
        fields.add(field);
        return this;
    }

    public List<FieldLayout> getFields() {
        return fields;
    }
}
