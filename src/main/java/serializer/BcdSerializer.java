/*
 * Converts between packed BCD bytes and digit strings through EmvUtils.
 */
package serializer;

import app.util.EmvUtils;
import codec.ModelDecoder;

public class BcdSerializer implements ModelDecoder {

    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        byte[] sourceData = new byte[len];
        System.arraycopy(bytes, start, sourceData, 0, len);
        // Each BCD byte holds two digits, so len bytes yield len*2 characters, e.g. 3 bytes give 6
        // digits.
        return EmvUtils.bcdToString(sourceData,0,len*2,true);
    }

    @Override
    public byte[] encode(Object obj) throws Exception {

        if(obj instanceof String){
            return EmvUtils.stringToBcd((String)obj,true);
        }
        throw new IllegalArgumentException("BCDSerializer not support type:"+obj.getClass());
    }
}
