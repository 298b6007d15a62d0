/*
 * Holds two byte arrays like ByteArrayPair but with setters, so either reference can be replaced.
 * generatePinBlock returns this type.
 */
package crypto2;

public class MutableByteArrayPair {
    private byte[] first;
    private byte[] second;

    public MutableByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    public byte[] getSecond() {
        return second;
    }

    public byte[] getFirst() {
        return first;
    }

    public void setSecond(byte[] second) {
        this.second = second;
    }

    public void setFirst(byte[] first) {
        this.first = first;
    }
}
