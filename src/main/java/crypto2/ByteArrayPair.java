/*
 * Holds two byte arrays set once by the constructor and returns the same references through its
 * getters; it has no setters.
 */
package crypto2;

/**
 * 字节数组对 .
 */

public class ByteArrayPair {
    private byte[] first;
    private byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    public byte[] getSecond() {
        return second;
    }

    public byte[] getFirst() {
        return first;

    }
}
