package com.pos.sdk.utils;

/**
 * Walks a buffer of one-byte-tag, one-byte-length TLV items. getTag and getValue read the current
 * item; next moves to the following one. An item whose length runs past the end ends the walk.
 */
public class PosTlvParser {
    private final byte[] data;
    private int pos;

    public PosTlvParser(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public boolean hasNext() {
        return pos + 2 <= data.length && pos + 2 + (data[pos + 1] & 0xFF) <= data.length;
    }

    public int getTag() {
        return data[pos] & 0xFF;
    }

    public byte[] getValue() {
        int len = data[pos + 1] & 0xFF;
        byte[] value = new byte[len];
        System.arraycopy(data, pos + 2, value, 0, len);
        return value;
    }

    public void next() {
        pos += 2 + (data[pos + 1] & 0xFF);
    }
}
