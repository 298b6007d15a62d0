/*
 * Holds a tag, a name and value bytes with no setters, and orders itself against bare Integer tag
 * numbers rather than against other entries.
 */
package com.newland.mtype.module.common.emv;

public final class TlvEntry implements Comparable {

    private int tag;
    private String name;
    private byte[] value;

    public TlvEntry(int tag, byte[] value, String name) {
        this.tag = tag;
        this.value = value;
        this.name = name;
    }

    public byte[] getValue() {
        return value;
    }

    public int getTag() {
        return this.tag;
    }

    /**
     * Returns only -1, 0 or 1, using comparisons instead of subtraction. Example: tag 0x9f02
     * against Integer 0x9f02 gives 0, and against 0x9f03 gives -1. A null argument throws
     * NullPointerException.
     */
    public int compareTagTo(Integer tag) {
        if (this.tag > tag.intValue()) {
            return 1;
        } else if (this.tag < tag.intValue()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * o must be an Integer; passing another TlvEntry throws ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object o) {
        return this.compareTagTo((Integer) o);
    }

    public String getName() {
        return name;
    }
}
