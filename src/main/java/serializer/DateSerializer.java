/*
 * Converts Dates to and from 14 digit characters in yyyyMMddHHmmss form.
 */
package serializer;

import codec.ModelDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSerializer implements ModelDecoder {

    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        // The pattern is 4+2+2+2+2+2 = 14 characters, so any other length is rejected.
        if(len != 14){
            throw new IllegalArgumentException("len should be 14");
        }
        byte[] bcdBytes = new byte[len];
        System.arraycopy(bytes,start,bcdBytes,0,len);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Bytes are read with the platform default charset and the time uses the default time
        // zone; an unparsable string throws ParseException.
        return dateFormat.parse(new String(bcdBytes));
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if(obj instanceof Date){
            Date date = (Date) obj;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            return dateFormat.format(date).getBytes();
        }

        throw new IllegalArgumentException("DateSerializer not support type:"+obj.getClass());
    }
}
