/*
 * One TLV item exposing its type, tag, value and raw bytes.
 */
package tlv;

public interface TlvValue {
    int getType();

    byte[] getRaw();

    byte[] getBytes();

    String getTag();

    byte[] getValue();
}
