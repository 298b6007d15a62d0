/*
 * Holds a fixed number of flag bytes and tests, sets or clears single bits, each addressed by a
 * BitPosition's byte index and mask. Subclasses fix the size and publish the positions as
 * constants. The two-argument constructor keeps the given array itself, so setBit and clearBit
 * write into the caller's array.
 */
package com.newland.mtype.module.common.emv;

public abstract class EmvBitmap {

    private int size = 0;

    public EmvBitmap(int size) {
        this.size = size;
        data = new byte[size];
    }

    public EmvBitmap(int size, byte[] data) {
        this.size = size;
        this.data = data;
    }

    public int getSize() {
        return size;
    }

    private byte[] data;

    public boolean isBitSet(BitPosition pos) {
        byte b = data[pos.index];
        return (pos.mask & b) > 0;
    }

    public void setBit(BitPosition pos) {
        data[pos.index] = (byte) (pos.mask | data[pos.index]);
    }

    /**
     * Returns a fresh array of exactly size bytes. A shorter backing array is padded with zeros
     * and a longer one is cut off.
     */
    public byte[] copyData() {
        byte[] result = new byte[size];
        System.arraycopy(data, 0, result, 0, Math.min(size, data.length));
        return result;
    }

    public void clearBit(BitPosition pos) {
        data[pos.index] = (byte) (~pos.mask & data[pos.index]);
    }

}
