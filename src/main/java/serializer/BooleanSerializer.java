/*
 * Maps a Boolean to one byte and back.
 */
package serializer;

import codec.ModelDecoder;

public class BooleanSerializer implements ModelDecoder {



    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        // Only the byte at start is read and len is ignored; 1 is true, any other value false.
        if(bytes[start] == 1){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if(obj instanceof Boolean){
            Boolean value = (Boolean) obj;
            // A new array is zero-filled, so false encodes as 0x00.
            byte[] bytes = new byte[1];
            if(value){
                bytes[0] = 0x01;
            }
            return bytes;
        }
        throw new IllegalArgumentException("BooleanSerializer not support type:"+obj.getClass());
    }
}
