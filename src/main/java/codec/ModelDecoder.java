package codec;

/**
 * Turns one field value into its bytes on the wire and back.
 */
public interface ModelDecoder {

    Object decode(byte[] bytes, int start, int len) throws Exception;

    byte[] encode(Object obj) throws Exception;
}
