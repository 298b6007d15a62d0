/*
 * Reads bytes as a hexadecimal number into an Integer, and writes hex strings back as bytes.
 */
package serializer;

import app.util.EmvUtils;
import java.util.Arrays;
import codec.ModelDecoder;

public class IntegerHexSerializer implements ModelDecoder {

    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        String numStr = EmvUtils.bytesToHex(Arrays.copyOfRange(bytes, start, start + len));
        // Parsing is base 16, so text 01F4 gives 500; values above Integer.MAX_VALUE, such as
        // FFFFFFFF, throw NumberFormatException.
        return Integer.valueOf(numStr,16);
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if(obj instanceof String){
            return EmvUtils.hexToBytes((String)obj);
        }
        throw new IllegalArgumentException("StringHexSerializer not support type:"+obj.getClass());
    }
}
