/*
 * Mutable box for passing one byte array back; it keeps the given reference without copying it.
 */
package com.renletro.util;

public class BytesHolder {
    private byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
