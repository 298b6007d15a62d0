/*
 * Converts between bytes and their hexadecimal text via EmvUtils.
 */
package serializer;

import app.util.EmvUtils;
import codec.ModelDecoder;

public class HexStringSerializer implements ModelDecoder {

    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        // copyOfRange pads with zero bytes if start + len runs past the array end.
        return EmvUtils.bytesToHex(java.util.Arrays.copyOfRange(bytes, start, start + len));
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if(obj instanceof String){
            return EmvUtils.hexToBytes((String)obj);
        }
        throw new IllegalArgumentException("StringHexSerializer not support type:"+obj.getClass());
    }
}
