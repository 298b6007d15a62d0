/*
 * Passes raw bytes through unchanged in both directions.
 */
package serializer;

import codec.ModelDecoder;

public class ByteArraySerializer implements ModelDecoder {

    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        // decode returns a copy of the slice, independent of the source array.
        byte[] sourceData = new byte[len];
        System.arraycopy(bytes, start, sourceData, 0, len);
        return sourceData;
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if(obj instanceof byte[]){
            // encode returns the caller's array itself, not a copy.
            return (byte[])obj;
        }

        throw new IllegalArgumentException("ByteArrSerializer not support type:"+obj.getClass());
    }
}
