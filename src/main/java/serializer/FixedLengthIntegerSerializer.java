/*
 * Converts Integers to and from a fixed number of bytes via EmvUtils; subclasses set that count,
 * which defaults to 1.
 */
package serializer;

import app.util.EmvUtils;
import codec.ModelDecoder;

public class FixedLengthIntegerSerializer implements ModelDecoder {
    private int length = 1;

    public int getLength() {
        return length;
    }

    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        // decode accepts exactly length bytes, e.g. ShortSerializer rejects a len of 4.
        if(len != length){
            throw new IllegalArgumentException("len should be "+length);
        }
        byte[] sourceData = new byte[length];
        System.arraycopy(bytes, start, sourceData, 0, length);
        return EmvUtils.bytesToInt(sourceData,0,len,true);
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if(obj instanceof Integer){
            // Only Integer values are encoded, and they are written as length bytes.
            return EmvUtils.intToBytes((Integer)obj, length,true);
        }

        throw new IllegalArgumentException("IntegerSerializer not support type:"+obj.getClass());
    }

    public void setLength(int length) {
        this.length = length;
    }
}
