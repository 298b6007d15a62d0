package com.newland.mtype.module.common.emv;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of a fixed-format record: its fields in order, each with its name and byte length.
 */
public class LayoutSpec {

    private final List<FieldLayout> fields = new ArrayList<>();

    public LayoutSpec addField(FieldLayout field) {
        fields.add(field);
        return this;
    }

    public List<FieldLayout> getFields() {
        return fields;
    }
}
