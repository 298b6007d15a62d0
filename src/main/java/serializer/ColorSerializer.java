/*
 * Converts Color2 values to and from exactly two bytes.
 */
package serializer;

import codec.ModelDecoder;
import display.Color2;

public class ColorSerializer implements ModelDecoder {

    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        // The two bytes are copied out first, so Color2 receives its own array rather than the
        // shared buffer.
        if(len != 2){
            throw new IllegalArgumentException("len should be 2");
        }
        byte[] data = new byte[2];
        System.arraycopy(bytes,start,data,0,2);
        return new Color2(data);
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if(obj instanceof Color2){
            Color2 value = (Color2) obj;
            // Encoding relies on Color2.getBytes for the byte layout.
            return value.getBytes();
        }

        throw new IllegalArgumentException("ColorSerializer not support type:"+obj.getClass());
    }
}
