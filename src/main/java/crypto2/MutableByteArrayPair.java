package crypto2;

/**
 * Like ByteArrayPair but with setters. The arrays are kept by reference, not copied.
 */
public class MutableByteArrayPair {
    private byte[] first;
    private byte[] second;

    public MutableByteArrayPair(byte[] v1, byte[] v2) {
        this.first = v1;
        this.second = v2;
    }

    public byte[] getSecond() {
        return second;
    }

    public byte[] getFirst() {
        return first;
    }

    public void setSecond(byte[] v1) {
        second = v1;
    }

    public void setFirst(byte[] v1) {
        first = v1;
    }
}
