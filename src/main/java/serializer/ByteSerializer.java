/*
 * Converts a single Byte to and from a one-byte array.
 */
package serializer;

import codec.ModelDecoder;

public class ByteSerializer implements ModelDecoder {
    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        // Any length other than 1 is rejected before reading, so bytes[start] is the only byte
        // used.
        if(len != 1){
            throw new IllegalArgumentException("len should be 1");
        }
        return bytes[start];
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if(obj instanceof Byte){
            return new byte[]{(byte)obj};
        }

        throw new IllegalArgumentException("ByteSerializer not support type:"+obj.getClass());
    }
}
