/*
 * Converts Strings to and from bytes in the GBK encoding.
 */
package serializer;

import codec.ModelDecoder;

public class StringSerializer implements ModelDecoder {

    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        byte[] arr = new byte[len];
        System.arraycopy(bytes, start, arr, 0, len);
        // Both directions use the same charset so text round-trips; characters GBK cannot
        // represent are replaced when encoding.
        return new String(arr, "GBK");
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if(obj instanceof String){
            return ((String)obj).getBytes("GBK");
        }
        throw new IllegalArgumentException("StringSerializer not support type:"+obj.getClass());
    }
}
